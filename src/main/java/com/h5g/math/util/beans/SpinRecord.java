/*
 * Record of one spin: the stops and blank replacement it used, the window they show, whether it is
 * a bonus spin, and the outcomes found on it. Evaluators append outcomes, Multiplier scales their
 * credits through getOutcomes, and bonusTriggered reports whether any of them is a BonusOutcome.
 */
package com.h5g.math.util.beans;

import com.h5g.math.util.beans.outcome.BonusOutcome;
import com.h5g.math.util.beans.outcome.Outcome;

import java.util.ArrayList;
import java.util.List;

public class SpinRecord
{
    private final int[] stops;
    private final byte[] replacement;
    private byte[][] visibleWindow;
    private boolean isBonus;
    private final ArrayList<Outcome> outcomes = new ArrayList<>();

    public SpinRecord(int[] stops, byte[] replacement)
    {
        this.stops = stops;
        this.replacement = replacement;
    }

    public void setVisibleWindow(byte[][] visibleWindow)
    {
        this.visibleWindow = visibleWindow;
    }

    public void setIsBonus()
    {
        isBonus = true;
    }

    public void addOutcome(Outcome outcome)
    {
        outcomes.add(outcome);
    }

    public void addOutcomes(List<Outcome> outcomes)
    {
        this.outcomes.addAll(outcomes);
    }

    /**
     * Returns the live list, so in-place changes such as credit scaling show in this record.
     */
    public ArrayList<Outcome> getOutcomes()
    {
        return outcomes;
    }

    public boolean bonusTriggered()
    {
        return outcomes.stream().anyMatch(outcome -> outcome instanceof BonusOutcome);
    }
}
