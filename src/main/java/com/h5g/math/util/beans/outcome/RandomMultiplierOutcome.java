/*
 * Result recording a multiplier and a position, both fixed at construction; with no getters they
 * are read from serialized output, as the test does by member name.
 */
package com.h5g.math.util.beans.outcome;

public class RandomMultiplierOutcome extends Outcome
{
    private final int multiplier;
    private final int position;

    public RandomMultiplierOutcome(int multiplier, int position)
    {
        this.multiplier = multiplier;
        this.position = position;
    }
}
