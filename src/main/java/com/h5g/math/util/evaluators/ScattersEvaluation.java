/*
 * Counts bonus-type symbols anywhere in the window, whatever the reel or row, and turns that count
 * into at most one BonusOutcome.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.outcome.BonusOutcome;
import com.h5g.math.util.beans.outcome.Outcome;

import java.util.ArrayList;

public class ScattersEvaluation
{
    public static ArrayList<Outcome> evaluateBonus(byte[][] window, int[] symbols, int bonusSymbolType, int[] awards)
    {
        int count = 0;
        for (byte[] reel : window) {
            for (byte cell : reel) {
                if (symbols[cell] == bonusSymbolType) {
                    count++;
                }
            }
        }
        // Counts past the table use its last entry: with 6 awards a count of 8 reads awards[5]; an
        // award of 0 leaves the list empty.
        int award = awards[Math.min(count, awards.length - 1)];
        ArrayList<Outcome> outcomes = new ArrayList<>();
        if (award > 0) {
            outcomes.add(new BonusOutcome(count, award));
        }
        return outcomes;
    }
}
