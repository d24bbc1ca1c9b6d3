/*
 * Holds the bet multiplier that ways wins are scaled by; it stays 0 until set.
 */
package com.h5g.math.util.beans;

public class Bet
{
    private int multiplier;

    public int getMultiplier()
    {
        return multiplier;
    }

    public void setMultiplier(int multiplier)
    {
        this.multiplier = multiplier;
    }
}
