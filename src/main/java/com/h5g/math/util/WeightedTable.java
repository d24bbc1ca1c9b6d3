/*
 * Draws a value from one of several rows of values with matching weights; the arrays have no
 * setters here.
 */
package com.h5g.math.util;

import java.util.Random;
import java.util.stream.IntStream;

public class WeightedTable
{
    private int[][] values;
    private int[][] weights;

    public int drawValue(int table, Random rng)
    {
        // Draws in [0, row total) and subtracts weights until the draw falls inside one: weights
        // {1, 3} with draw 2 pass index 0 (2 - 1 = 1) and stop at index 1.
        int draw = rng.nextInt(IntStream.of(weights[table]).sum());
        int index = 0;
        while (draw >= weights[table][index]) {
            draw -= weights[table][index++];
        }
        return values[table][index];
    }
}
