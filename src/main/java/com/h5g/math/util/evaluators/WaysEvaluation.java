/*
 * Finds ways wins: for each symbol index it counts reels in a row from the left that hold it or a
 * wild, and pays runs with a nonzero pay entry.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.WaysOutcome;

import java.util.ArrayList;

public class WaysEvaluation
{
    /**
     * A symbol type, compared with symbols[cell] rather than with the cell index itself.
     */
    public static final int WILD = 1;

    public static ArrayList<Outcome> evaluate(byte[][] window, Bet bet, int[] symbols, short[][] pays)
    {
        ArrayList<Outcome> outcomes = new ArrayList<>();
        for (int symbol = 0; symbol < symbols.length; symbol++) {
            int[] ways = countWays(window, symbols, symbol);
            // A run of n reels reads pays[symbol][n - 1]; 0 there means that length does not pay.
            if (ways[0] > 0 && pays[symbol][ways[0] - 1] > 0) {
                WaysOutcome outcome = new WaysOutcome(symbol, ways[0], ways[1]);
                // The long cast comes first so pay times ways times bet multiplier is computed
                // without int overflow: pay 40, 8 ways, bet 2 gives 640.
                outcome.setCreditsValue((long) pays[symbol][ways[0] - 1] * ways[1] * bet.getMultiplier());
                outcomes.add(outcome);
            }
        }
        return outcomes;
    }

    // {ofAKind, ways}: the reels in a row from the leftmost holding the symbol or a wild, and the product of their counts
    public static int[] countWays(byte[][] window, int[] symbols, int symbol)
    {
        // A window whose first three reels hold the symbol or a wild 2, 1 and 1 times and whose
        // fourth has none gives {3, 2}; a first reel without it gives {0, 1}.
        int ofAKind = 0;
        int ways = 1;
        for (byte[] reel : window) {
            int count = 0;
            for (byte cell : reel) {
                if (cell == symbol || symbols[cell] == WILD) {
                    count++;
                }
            }
            if (count == 0) {
                break;
            }
            ofAKind++;
            ways *= count;
        }
        return new int[]{ofAKind, ways};
    }
}
