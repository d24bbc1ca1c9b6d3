/*
 * Scales the credits of every outcome on a spin by one factor in place, e.g. 40 credits times 3
 * become 120, whatever the outcome kind.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.outcome.Outcome;

public class Multiplier
{
    public static void multiplyAllWins(SpinRecord spin, int multiplier)
    {
        for (Outcome outcome : spin.getOutcomes()) {
            outcome.setCreditsValue(outcome.getCreditsValue() * multiplier);
        }
    }
}
