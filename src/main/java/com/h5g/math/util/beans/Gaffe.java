/*
 * Forced results for one request: base stops and blank replacement, plus stops and replacements
 * per bonus spin. ReelStops and Replacement index the bonus arrays by spin and draw randomly
 * beyond their length.
 */
package com.h5g.math.util.beans;

public class Gaffe
{
    private int[] stops;
    private byte[] replacement;
    private int[][] bonusStops;
    private byte[][] bonusReplacements;

    public int[] getStops()
    {
        return stops;
    }

    public byte[] getReplacement()
    {
        return replacement;
    }

    public int[][] getBonusStops()
    {
        return bonusStops;
    }

    public byte[][] getBonusReplacements()
    {
        return bonusReplacements;
    }
}
