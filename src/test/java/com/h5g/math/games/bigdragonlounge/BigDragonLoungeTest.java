/*
 * Tests game spins end to end and the shared helpers. Each test instance loads the game from
 * BigDragonLounge.json with Gson, builds requests with bet multiplier 2 and a gaffe parsed from
 * JSON, and inspects the response as a JSON tree. Outcomes are read by position from the first
 * spin record, so the tests depend on the order the engine adds them. JUnit makes a new instance
 * per test, so each test gets its own context and flag changes do not carry over.
 */
package com.h5g.math.games.bigdragonlounge;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.context.Context;
import com.h5g.math.util.calculators.LinesCalculation;
import com.h5g.math.util.evaluators.WaysEvaluation;
import com.h5g.math.util.logic.Replacement;
import org.junit.Test;

import java.io.InputStreamReader;
import java.util.HashSet;

import static org.junit.Assert.*;

public class BigDragonLoungeTest
{
    private final Gson gson = new Gson();
    private final BigDragonLounge game = gson.fromJson(new InputStreamReader(getClass().getResourceAsStream("BigDragonLounge.json")), BigDragonLounge.class);
    private final Context context = game.createContext();

    private JsonArray spins(boolean bonus, String gaffe)
    {
        Bet bet = new Bet();
        bet.setMultiplier(2);
        // Bonus choice 0; the shared context is passed so the spin can set or clear its flag for
        // the assertions that follow.
        EngineRequest request = new EngineRequest(bet, context, 0, gson.fromJson(gaffe, Gaffe.class));
        return gson.toJsonTree(bonus ? game.doBonusSpin(request) : game.doSpin(request)).getAsJsonObject().getAsJsonArray("spins");
    }

    private static int outcome(JsonArray spins, int index, String member)
    {
        // Reads from spins.get(0), the first record, however many spins there are.
        return spins.get(0).getAsJsonObject().getAsJsonArray("outcomes").get(index).getAsJsonObject().get(member).getAsInt();
    }

    @Test
    public void baseSpin()
    {
        // [6 1 blank=1] [wild 2 3] [6 1 4] [2 3 4] [6 2 3]: 1 three of a kind, 2 * 1 * 1 ways; 3 bonus symbols
        JsonArray spins = spins(false, "{stops:[0,0,0,0,0],replacement:[1,1,1,1,1]}");
        // By WaysEvaluation's formula this reads as a pay of 10, 2 ways and bet multiplier 2.
        assertEquals(10 * 2 * 2, outcome(spins, 0, "creditsValue"));
        assertEquals(3, outcome(spins, 1, "count"));
        // The bonus symbols must leave the shared context flagged.
        assertTrue(context.getFlag());
    }

    @Test
    public void bonusSpins()
    {
        context.setFlag(true);
        // [1 2 3] [wild 1 4] [1 blank=1 5] [wild 5 2] [3 4 5]: 1 four of a kind, 1 * 2 * 2 * 1 ways; 2 wilds
        JsonArray spins = spins(true, "{bonusStops:[[0,0,0,0,0]],bonusReplacements:[[1,1,1,1,1]]}");
        assertEquals(5, spins.size());
        // The multipliers come from the outcomes rather than the gaffe, so the expected credits
        // are rebuilt from whatever they report.
        int multipliers = outcome(spins, 1, "multiplier") + outcome(spins, 2, "multiplier");
        // A pay of 40, 4 ways and bet 2, times the summed multipliers.
        assertEquals(40 * 4 * 2 * multipliers, outcome(spins, 0, "creditsValue"));
        // Playing the bonus must clear the flag set before the call.
        assertFalse(context.getFlag());
    }

    @Test
    public void calculate()
    {
        // 5 of a kind of 5: on each base strip of 10 once, with a wild on reels 2 and 4; 3 rows
        String symbolFive = game.calculate().split("\n")[6];
        // Column 5 is hits[4], five of a kind. Each reel's expected count over 10 stops with 3
        // rows is 3 * matches / 10: 0.3 for one match, 0.6 with a wild. Reels are independent and
        // a reel without a match makes the product 0, so the mean ways equals the product of these
        // means.
        assertEquals(0.3 * 0.6 * 0.3 * 0.6 * 0.3, Double.parseDouble(symbolFive.split("\t")[5]), 1e-12);
    }

    @Test
    public void rules()
    {
        // no ways win when the leftmost reel lacks the symbol
        assertTrue(WaysEvaluation.evaluate(new byte[][]{{2}, {1}, {1}, {1}, {1}}, new Bet(), game.getSymbols(), game.getPays()).isEmpty());
        byte[][] reels = {{7, 1}, {2, 7}};
        // Cells equal to 7 take their reel's replacement: 3 on reel 0 and 4 on reel 1.
        Replacement.performReplacement(reels, new byte[]{3, 4}, 7);
        assertArrayEquals(new byte[][]{{3, 1}, {2, 4}}, reels);
        // the odometer visits all 6 combinations once
        HashSet<Integer> visited = new HashSet<>();
        int[] stops = new int[2];
        do {
            // stops[0] * 3 + stops[1] gives each pair a distinct key because the second reel has 3
            // positions, and add fails on any repeat.
            assertTrue(visited.add(stops[0] * 3 + stops[1]));
        } while (LinesCalculation.iterateStops(stops, new byte[][]{new byte[2], new byte[3]}));
        // 2 * 3 = 6 combinations, so none was skipped before iterateStops returned false.
        assertEquals(6, visited.size());
    }
}
