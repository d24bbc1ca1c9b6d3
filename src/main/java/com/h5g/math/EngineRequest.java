/*
 * Immutable carrier of one engine call's inputs: the bet, the context that spins read and update,
 * the player's bonus choice and a gaffe. Each is set once in the constructor and only read back
 * through the getters.
 */
package com.h5g.math;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.context.Context;

public class EngineRequest
{
    private final Bet bet;
    private final Context context;
    private final int bonusChoice;
    private final Gaffe gaffe;

    public EngineRequest(Bet bet, Context context, int bonusChoice, Gaffe gaffe)
    {
        this.bet = bet;
        this.context = context;
        this.bonusChoice = bonusChoice;
        this.gaffe = gaffe;
    }

    public Bet getBet()
    {
        return bet;
    }

    public Context getContext()
    {
        return context;
    }

    public int getBonusChoice()
    {
        return bonusChoice;
    }

    public Gaffe getGaffe()
    {
        return gaffe;
    }
}
