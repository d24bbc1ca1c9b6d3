/*
 * Computes hit rates for ways wins by enumerating every stop combination, once per replacement
 * schema. Each schema gets copied strips with blanks swapped for its symbols; stops advance
 * through iterateStops as an odometer, and each symbol's ways count, times the schema's
 * probability and divided by the combination count, is added to its row.
 */
package com.h5g.math.util.calculators;

import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.evaluators.WaysEvaluation;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

public class WaysCalculation
{
    // hits[symbol][ofAKind - 1] over every stop combination, blanks replaced by each schema by its cumulative weight
    public static double[][] calculateWithReplacement(int[] symbols, int maxOfAKind, byte[][] reelStrips, int[] reelMatrix,
            byte[][] schemas, int blankSymbolIndex, short[][][] pays, ArrayList<Integer> schemaWeights, boolean verbose, PrintStream log)
    {
        double[][] hits = new double[symbols.length][maxOfAKind];
        // Product of strip lengths, held as a double so it cannot overflow: strips of 10, 10 and
        // 10 give 1000 combinations.
        double cycle = 1;
        for (byte[] strip : reelStrips) {
            cycle *= strip.length;
        }
        for (int schema = 0; schema < schemas.length; schema++) {
            // Cumulative weights {3, 4} give schema 0 a weight of 3/4 and schema 1 (4 - 3) / 4 =
            // 1/4; without weights each schema counts equally.
            double weight = schemaWeights == null ? 1.0 / schemas.length
                    : (schemaWeights.get(schema) - (schema == 0 ? 0 : schemaWeights.get(schema - 1))) / (double) schemaWeights.get(schemaWeights.size() - 1);
            // Fresh copies per schema, since performReplacement overwrites blanks in place and
            // would otherwise leave the previous schema's symbols.
            byte[][] strips = Arrays.stream(reelStrips).map(byte[]::clone).toArray(byte[][]::new);
            Replacement.performReplacement(strips, schemas[schema], blankSymbolIndex);
            int[] stops = new int[strips.length];
            do {
                byte[][] window = VisibleWindow.generateVisibleWindow(stops, strips, strips.length, reelMatrix);
                for (int symbol = 0; symbol < symbols.length; symbol++) {
                    int[] ways = WaysEvaluation.countWays(window, symbols, symbol);
                    // With pays given, runs whose pay for this schema, symbol and length is 0 are
                    // not counted.
                    if (ways[0] > 0 && (pays == null || pays[schema][symbol][ways[0] - 1] > 0)) {
                        hits[symbol][ways[0] - 1] += weight * ways[1] / cycle;
                    }
                }
            } while (LinesCalculation.iterateStops(stops, strips));
            // Prints the running total, so each print includes the weighted hits of all earlier
            // schemas.
            if (verbose) {
                log.print(ArrayHelper.prettyPrintHitsTable(hits));
            }
        }
        return hits;
    }
}
