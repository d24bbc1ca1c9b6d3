/*
 * Bonus award from scatter symbols: how many were counted and the award that count maps to; its
 * credits stay 0 unless set.
 */
package com.h5g.math.util.beans.outcome;

public class BonusOutcome extends Outcome
{
    private final int count;
    private final int award;

    public BonusOutcome(int count, int award)
    {
        this.count = count;
        this.award = award;
    }
}
