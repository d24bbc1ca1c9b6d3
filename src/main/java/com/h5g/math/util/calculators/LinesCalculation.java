package com.h5g.math.util.calculators;

public class LinesCalculation
{
    // false once the stops wrap back to all zeros
    public static boolean iterateStops(int[] stops, byte[][] strips)
    {
        // Works like an odometer: the last reel turns fastest, and a carry resets a reel and moves
        // left.
        for (int reel = stops.length - 1; reel >= 0; reel--) {
            if (++stops[reel] < strips[reel].length) {
                return true;
            }
            stops[reel] = 0;
        }
        return false;
    }
}
