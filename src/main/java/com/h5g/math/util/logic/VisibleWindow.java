/*
 * Builds the visible window for a set of reel stops and counts exact symbol indices in a window.
 */
package com.h5g.math.util.logic;

public class VisibleWindow
{
    public static byte[][] generateVisibleWindow(int[] stops, byte[][] strips, int numberOfReels, int[] reelMatrix)
    {
        byte[][] window = new byte[numberOfReels][];
        for (int reel = 0; reel < numberOfReels; reel++) {
            window[reel] = new byte[reelMatrix[reel]];
            for (int row = 0; row < reelMatrix[reel]; row++) {
                // Row r shows the cell r places after the stop, wrapping: stop 9 on a strip of 10
                // with 3 rows shows cells 9, 0 and 1.
                window[reel][row] = strips[reel][(stops[reel] + row) % strips[reel].length];
            }
        }
        return window;
    }

    public static int countSymbolAppearances(byte[][] window, int symbol)
    {
        int count = 0;
        for (byte[] reel : window) {
            for (byte cell : reel) {
                // Matches the exact index only, so wilds are not counted here, unlike in
                // WaysEvaluation.countWays.
                if (cell == symbol) {
                    count++;
                }
            }
        }
        return count;
    }
}
