// Stand-in for the game server that hosts the engine: "calculate", or "BET CHOICE [GAFFE-JSON]" for a spin and its bonus.
import com.google.gson.Gson;
import com.h5g.math.EngineRequest;
import com.h5g.math.games.bigdragonlounge.BigDragonLounge;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.context.Context;

import java.io.InputStreamReader;

public class GameServer
{
    public static void main(String[] args)
    {
        Gson gson = new Gson();
        BigDragonLounge game = gson.fromJson(new InputStreamReader(BigDragonLounge.class.getResourceAsStream("BigDragonLounge.json")), BigDragonLounge.class);
        if (args[0].equals("calculate")) {
            System.out.print(game.calculate());
            return;
        }
        Bet bet = new Bet();
        bet.setMultiplier(Integer.parseInt(args[0]));
        Context context = game.createContext();
        EngineRequest request = new EngineRequest(bet, context, Integer.parseInt(args[1]), args.length > 2 ? gson.fromJson(args[2], Gaffe.class) : null);
        System.out.println(gson.toJson(game.doSpin(request)));
        if (context.getFlag()) {
            System.out.println(gson.toJson(game.doBonusSpin(request)));
        }
    }
}
