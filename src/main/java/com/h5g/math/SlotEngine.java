/*
 * Abstract base holding a game's reel strips, bonus reel strips and symbol types. Nothing in this
 * class assigns these fields and they have no setters, so they are filled by reflection such as
 * Gson's.
 */
package com.h5g.math;

import java.util.Random;

public abstract class SlotEngine
{
    private byte[][] reelStrips;
    private byte[][] bonusReelStrips;
    private int[] symbols;

    /**
     * transient makes Gson skip this field, so the Random is neither read from nor written to
     * JSON.
     */
    private final transient Random rng = new Random();

    public Random getRng()
    {
        return rng;
    }

    public byte[][] getReelStrips()
    {
        return reelStrips;
    }

    public byte[][] getBonusReelStrips()
    {
        return bonusReelStrips;
    }

    public int[] getSymbols()
    {
        return symbols;
    }

    public int getNumberOfReels()
    {
        return reelStrips.length;
    }

    public int getNumberOfSymbols()
    {
        return symbols.length;
    }

    /**
     * Equals the reel count because a ways run counts at most one step per reel, from the left.
     */
    public int getMaxOfAKind()
    {
        return reelStrips.length;
    }
}
