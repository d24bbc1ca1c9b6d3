/*
 * A ways win: the winning symbol index, how many reels from the left it covers, and the product of
 * matching cells on those reels. WaysEvaluation sets its credits to pay times ways times bet
 * multiplier.
 */
package com.h5g.math.util.beans.outcome;

public class WaysOutcome extends Outcome
{
    private final int winningType;
    private final int ofAKindCount;
    private final int numberOfWays;

    public WaysOutcome(int winningType, int ofAKindCount, int numberOfWays)
    {
        this.winningType = winningType;
        this.ofAKindCount = ofAKindCount;
        this.numberOfWays = numberOfWays;
    }

    public int getWinningType()
    {
        return winningType;
    }

    public int getOfAKindCount()
    {
        return ofAKindCount;
    }

    public int getNumberOfWays()
    {
        return numberOfWays;
    }
}
