/*
 * Picks reel stops: uniform random per reel, or forced from a gaffe and reduced modulo each
 * strip's length.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.Gaffe;

import java.util.Random;

public class ReelStops
{
    public static int[] randomStops(Random rng, int numberOfReels, byte[][] strips)
    {
        int[] stops = new int[numberOfReels];
        for (int reel = 0; reel < numberOfReels; reel++) {
            stops[reel] = rng.nextInt(strips[reel].length);
        }
        return stops;
    }

    public static int[] gaffeBaseStops(Gaffe gaffe, byte[][] strips)
    {
        return wrap(gaffe.getStops(), strips);
    }

    /**
     * Bonus spin n uses the gaffe's n-th stops when present; later spins, or a gaffe without bonus
     * stops, get random stops.
     */
    public static int[] gaffeBonusStops(Gaffe gaffe, byte[][] strips, int spin, Random rng, int numberOfReels)
    {
        return gaffe.getBonusStops() != null && spin < gaffe.getBonusStops().length
                ? wrap(gaffe.getBonusStops()[spin], strips)
                : randomStops(rng, numberOfReels, strips);
    }

    private static int[] wrap(int[] stops, byte[][] strips)
    {
        int[] wrapped = new int[stops.length];
        for (int reel = 0; reel < stops.length; reel++) {
            // A stop of 12 on a strip of 10 becomes 2, so gaffe stops may exceed the strip length.
            wrapped[reel] = stops[reel] % strips[reel].length;
        }
        return wrapped;
    }
}
