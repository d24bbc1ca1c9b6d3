/*
 * Base of every result kind, carrying credits as a long that evaluators set and Multiplier
 * rescales in place.
 */
package com.h5g.math.util.beans.outcome;

public abstract class Outcome
{
    private long creditsValue;

    public long getCreditsValue()
    {
        return creditsValue;
    }

    public void setCreditsValue(long creditsValue)
    {
        this.creditsValue = creditsValue;
    }
}
