/*
 * Chooses and applies the symbols that fill blank cells: one symbol per reel, from a schema picked
 * uniformly or by cumulative weights, or taken from a gaffe on bonus spins.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Gaffe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Replacement
{
    // weights are cumulative
    public static byte[] randomReplacement(Random rng, int numberOfReels, byte[][] schemas, ArrayList<Integer> weights)
    {
        int schema = 0;
        if (weights == null) {
            schema = rng.nextInt(schemas.length);
        } else {
            // Cumulative weights {3, 4, 10}: draws 0 to 2 pick schema 0, 3 picks schema 1, and a
            // draw of 5 passes 3 and 4 and stops at schema 2.
            int draw = rng.nextInt(weights.get(weights.size() - 1));
            while (draw >= weights.get(schema)) {
                schema++;
            }
        }
        // copyOf returns a new array sized to the reel count, so callers do not share the schema
        // row.
        return Arrays.copyOf(schemas[schema], numberOfReels);
    }

    public static byte[] gaffeBonusReplacement(Gaffe gaffe, int spin, Random rng, int numberOfReels, byte[][] schemas, ArrayList<Integer> weights)
    {
        // A gaffe replacement is returned as the gaffe's own array, unlike the random path, which
        // returns a copy.
        return gaffe.getBonusReplacements() != null && spin < gaffe.getBonusReplacements().length
                ? gaffe.getBonusReplacements()[spin]
                : randomReplacement(rng, numberOfReels, schemas, weights);
    }

    public static void performReplacement(byte[][] reels, byte[] replacement, int blankSymbolIndex)
    {
        // Changes the given strips in place, which is why WaysCalculation passes copies.
        for (int reel = 0; reel < reels.length; reel++) {
            for (int i = 0; i < reels[reel].length; i++) {
                if (reels[reel][i] == blankSymbolIndex) {
                    reels[reel][i] = replacement[reel];
                }
            }
        }
    }
}
