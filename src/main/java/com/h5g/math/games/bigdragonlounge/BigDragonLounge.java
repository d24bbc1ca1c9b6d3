/*
 * Runs spins for a ways-pay slot and computes its bonus hit tables. doSpin picks reel stops and a
 * replacement schema, builds the visible window, substitutes the blank positions, then scores ways
 * wins and bonus scatters. doBonusSpin plays a run of free spins whose length depends on the
 * player's bonus choice, with every symbol-0 (wild) on screen drawing a multiplier that is summed
 * and applied to all wins. The context from createContext is updated by doSpin when the bonus
 * triggers and by doBonusSpin when it is claimed. calculate enumerates every bonus-strip stop
 * combination under each schema and weights the results by the bonus schema weights.
 */
package com.h5g.math.games.bigdragonlounge;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.context.Context;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.RandomMultiplierOutcome;
import com.h5g.math.util.beans.outcome.WaysOutcome;
import com.h5g.math.util.calculators.LinesCalculation;
import com.h5g.math.util.calculators.WaysCalculation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.evaluators.WaysEvaluation;
import com.h5g.math.util.logic.Memory;
import com.h5g.math.util.logic.Multiplier;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;

import java.util.ArrayList;

/**
 * Game specific engine for slot "Big Dragon Lounge".
 *
 * Base spins are evaluated as ways wins plus bonus scatters; bonus spins are evaluated
 * as ways wins where each wild on screen draws a random multiplier.
 */
public class BigDragonLounge extends SlotEngine
{
    /**
     * Base-game pay table given to WaysEvaluation in doSpin; bonusPays replaces it for bonus spins
     * and for the bonus part of calculate.
     */
    private short[][] pays;
    private short[][] bonusPays;

    /**
     * The row is chosen by the player's bonus choice, and each wild on a bonus screen draws one
     * value from that row.
     */
    private WeightedTable bonusMultiplierWeights;

    /**
     * Each row is a replacement handed to performReplacement with the blank symbol index; its
     * position must match the entries of the schema weight lists.
     */
    private byte[][] schemas;

    private ArrayList<Integer> schemaWeights;
    /**
     * calculate reads this as cumulative: the last entry is the total, and each schema's weight is
     * its entry minus the previous one.
     */
    private ArrayList<Integer> bonusSchemaWeights;

    //Fixed settings
    private int bonusSymbolType;
    /**
     * Symbol index whose positions are substituted by the chosen replacement.
     */
    private int blankSymbolIndex;

    /**
     * Awards used when evaluating the bonus symbols on screen.
     */
    private int[] bonusSpinAwards;

    /**
     * Tells how many bonus spins to do depending on the users choice.
     */
    private int[] bonusDurations;
    /**
     * Passed unchanged to window generation and to WaysCalculation; it is never read directly
     * here.
     */
    private int[] reelMatrix;

    /**
     * Does a single spin.
     */
    public EngineResponse doSpin(EngineRequest request)
    {
        EngineResponse response = new EngineResponse();

        response.setBonusChoiceRequired();

        // A gaffe fixes the stops; without one they are drawn at random from the base strips.
        int[] stops = request.getGaffe() != null
                ? ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips())
                : ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());

        // The gaffe's replacement is used only if it supplies one; otherwise a schema is drawn
        // using the base schema weights.
        byte[] replacement = request.getGaffe() != null && request.getGaffe().getReplacement() != null
                ? request.getGaffe().getReplacement()
                : Replacement.randomReplacement(getRng(), getNumberOfReels(), getSchemas(), getSchemaWeights());

        byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(
                stops,
                getReelStrips(),
                getNumberOfReels(),
                getReelMatrix()
        );

        // Substitution runs on the generated window, so both evaluations below see the replaced
        // symbols rather than blanks.
        Replacement.performReplacement(visibleWindow, replacement, getBlankSymbolIndex());

        SpinRecord baseSpin = new SpinRecord(stops, replacement);
        baseSpin.setVisibleWindow(visibleWindow);
        baseSpin.addOutcomes(WaysEvaluation.evaluate(visibleWindow, request.getBet(), getSymbols(), getPays()));
        baseSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, getSymbols(), getBonusSymbolType(), getBonusSpinAwards()));

        // Stores the trigger result in the shared context so a later doBonusSpin call can mark the
        // bonus as claimed.
        Memory.updateFlagContextForBonusTriggered(request.getContext(), baseSpin.bonusTriggered());

        response.addSpin(baseSpin);

        return response;
    }

    public Context createContext()
    {
        return Memory.createNewFlagContextForBonus();
    }

    public EngineResponse doBonusSpin(EngineRequest request)
    {
        EngineResponse response = new EngineResponse();

        // The bonus choice indexes both bonusDurations and the multiplier table row, so it must be
        // a valid index into bonusDurations.
        for (int spin = 0; spin < getBonusDurations()[request.getBonusChoice()]; spin++) {
            // The spin index is passed so a gaffe can script stops separately for each free spin.
            int[] stops = request.getGaffe() != null
                    ? ReelStops.gaffeBonusStops(request.getGaffe(), getBonusReelStrips(), spin, getRng(), getNumberOfReels())
                    : ReelStops.randomStops(getRng(), getNumberOfReels(), getBonusReelStrips());

            // Bonus spins draw schemas with bonusSchemaWeights, not the base-game weights.
            byte[] replacement = request.getGaffe() != null
                    ? Replacement.gaffeBonusReplacement(request.getGaffe(), spin, getRng(), getNumberOfReels(), getSchemas(), getBonusSchemaWeights())
                    : Replacement.randomReplacement(getRng(), getNumberOfReels(), getSchemas(), getBonusSchemaWeights());

            byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(
                    stops,
                    getBonusReelStrips(),
                    getNumberOfReels(),
                    getReelMatrix()
            );

            Replacement.performReplacement(visibleWindow, replacement, getBlankSymbolIndex());

            SpinRecord bonusSpin = new SpinRecord(stops, replacement);
            bonusSpin.setIsBonus();
            bonusSpin.setVisibleWindow(visibleWindow);

            bonusSpin.addOutcomes(WaysEvaluation.evaluate(visibleWindow, request.getBet(), getSymbols(), getBonusPays()));

            // Multipliers are added, not multiplied: wilds drawing 2, 3 and 5 give a total of 10,
            // so every win is paid ten times.
            int currentMultiplierTotal = 0;

            // The window does not change inside the loop, so the count stays the same on every
            // check.
            for (int i = 0; i < VisibleWindow.countSymbolAppearances(visibleWindow, 0); i++) {
                int currentMultiplier = getBonusMultiplierWeights().drawValue(request.getBonusChoice(), getRng());
                currentMultiplierTotal += currentMultiplier;
                bonusSpin.addOutcome(new RandomMultiplierOutcome(currentMultiplier, -1));
            }

            // With no wilds the total stays 0, and skipping this step keeps wins from being
            // multiplied by zero.
            if (currentMultiplierTotal > 0) {
                Multiplier.multiplyAllWins(bonusSpin, currentMultiplierTotal);
            }

            response.addSpin(bonusSpin);
        }

        // Runs only after the whole run of free spins has been generated.
        Memory.updateFlagContextForBonusClaimed(request.getContext());

        return response;
    }

    public String calculate()
    {
        // base game
        StringBuilder report = new StringBuilder();

        // The base table comes straight from WaysCalculation using the base schema weights.
        report.append("Base hit probabilities:\n").append(
                ArrayHelper.prettyPrintHitsTable(
                        WaysCalculation.calculateWithReplacement(getSymbols(), getMaxOfAKind(), getReelStrips(), getReelMatrix(), getSchemas(), getBlankSymbolIndex(), null, getSchemaWeights(), false, null)
                )
        );

        // bonus game
        // hit frequencies per schema and number of multipliers (wilds) on screen
        double[][][][] schemaHitFreqs = new double[getSchemas().length][4][getNumberOfSymbols()][getMaxOfAKind()];
        // The first index is the number of wilds on screen, from 0 to 3.
        double[][][] bonusHitFreqs = new double[4][getNumberOfSymbols()][getMaxOfAKind()];

        // Starts at all zeros; the do-while below scores this first combination before
        // iterateStops advances the stops.
        int[] stops = new int[getNumberOfReels()];

        Bet bet = new Bet();
        // A unit bet is used; outcomes only serve as a filter on positive credits and as a source
        // of way counts.
        bet.setMultiplier(1);

        // The number of stop combinations is the product of the strip lengths, for example 10, 20
        // and 30 give 6000, and each screen counts 1/cycle.
        int cycle = 1;
        for (int reel = 0; reel < getNumberOfReels(); reel++) {
            cycle *= getBonusReelStrips()[reel].length;
        }

        // A working copy is needed because performReplacement changes the strips it is given; it
        // is restored after each schema.
        byte[][] localStrips = new byte[getBonusReelStrips().length][];
        for (int iReel = 0; iReel < getBonusReelStrips().length; iReel++) {
            localStrips[iReel] = getBonusReelStrips()[iReel].clone();
        }

        // go over all schemas; they are weighted by the bonus schema weights below
        for (int schema = 0; schema < getSchemas().length; schema++) {
            byte[] replacement = getSchemas()[schema];

            // Applying the schema to whole strips means every enumerated window already carries
            // the substituted symbols.
            Replacement.performReplacement(localStrips, replacement, getBlankSymbolIndex());

            do {
                byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(
                        stops,
                        localStrips,
                        getNumberOfReels(),
                        getReelMatrix()
                );

                // each wild on screen draws one multiplier
                int numberOfWilds = VisibleWindow.countSymbolAppearances(visibleWindow, 0);

                // evaluate ways wins
                for (Outcome outcome : WaysEvaluation.evaluate(visibleWindow, bet, getSymbols(), getBonusPays())) {
                    if (outcome.getCreditsValue() > 0) {
                        WaysOutcome waysOutcome = (WaysOutcome) outcome;
                        // Kind counts start at 1 but the array at 0, so a 3-of-a-kind win lands in
                        // index 2; each win adds its number of ways divided by cycle.
                        schemaHitFreqs[schema][numberOfWilds][waysOutcome.getWinningType()][waysOutcome.getOfAKindCount() - 1]
                                += waysOutcome.getNumberOfWays() / (double) cycle;
                    }
                }
            } while (LinesCalculation.iterateStops(stops, localStrips));

            // Restores unreplaced strips so the next schema does not stack on this one's
            // substitutions.
            for (int iReel = 0; iReel < getBonusReelStrips().length; iReel++) {
                localStrips[iReel] = getBonusReelStrips()[iReel].clone();
            }
        }

        // Without bonus weights every schema weighs 1, so the total is the number of schemas.
        int schemaWeightSum = getBonusSchemaWeights() == null
                ? getSchemas().length
                : getBonusSchemaWeights().get(getBonusSchemaWeights().size() - 1);

        for (int schema = 0; schema < getSchemas().length; schema++) {
            // With cumulative weights [3, 5, 10], schema 1 gets (5 - 3) / 10 = 0.2; without
            // weights each gets 1 / number of schemas.
            double currentWeight = (getBonusSchemaWeights() == null
                    ? 1
                    : (double) (schema == 0
                        ? getBonusSchemaWeights().get(schema)
                        : getBonusSchemaWeights().get(schema) - getBonusSchemaWeights().get(schema - 1)
            )) / schemaWeightSum;

            // Builds, for each wild count, the weighted average of every schema's table.
            for (int i = 0; i < bonusHitFreqs.length; i++) {
                for (int symbol = 0; symbol < bonusHitFreqs[i].length; symbol++) {
                    for (int kind = 0; kind < bonusHitFreqs[i][symbol].length; kind++) {
                        bonusHitFreqs[i][symbol][kind] += currentWeight * schemaHitFreqs[schema][i][symbol][kind];
                    }
                }
            }
        }

        // One table is printed for each wild count, 0 through 3.
        for (int i = 0; i < bonusHitFreqs.length; i++) {
            report.append("Bonus hit probabilities for ").append(i).append(" multipliers:\n").append(
                    ArrayHelper.prettyPrintHitsTable(bonusHitFreqs[i])
            ).append("\n");
        }

        return report.toString();
    }

    /**
     * The getters return the stored arrays and lists themselves, so changes made through them
     * alter this engine's configuration.
     */
    public short[][] getPays()
    {
        return pays;
    }

    public short[][] getBonusPays()
    {
        return bonusPays;
    }

    public WeightedTable getBonusMultiplierWeights()
    {
        return bonusMultiplierWeights;
    }

    public byte[][] getSchemas()
    {
        return schemas;
    }

    public ArrayList<Integer> getSchemaWeights()
    {
        return schemaWeights;
    }

    public ArrayList<Integer> getBonusSchemaWeights()
    {
        return bonusSchemaWeights;
    }

    public int getBonusSymbolType()
    {
        return bonusSymbolType;
    }

    public int getBlankSymbolIndex()
    {
        return blankSymbolIndex;
    }

    public int[] getBonusSpinAwards()
    {
        return bonusSpinAwards;
    }

    public int[] getBonusDurations()
    {
        return bonusDurations;
    }

    public int[] getReelMatrix()
    {
        return reelMatrix;
    }

    /**
     * Configuration is set only through these setters, and none of them checks its argument; each
     * must be called before spinning or calculating.
     */
    public void setPays(short[][] pays)
    {
        this.pays = pays;
    }

    public void setBonusPays(short[][] bonusPays)
    {
        this.bonusPays = bonusPays;
    }

    public void setBonusMultiplierWeights(WeightedTable bonusMultiplierWeights)
    {
        this.bonusMultiplierWeights = bonusMultiplierWeights;
    }

    public void setSchemas(byte[][] schemas)
    {
        this.schemas = schemas;
    }

    public void setSchemaWeights(ArrayList<Integer> schemaWeights)
    {
        this.schemaWeights = schemaWeights;
    }

    public void setBonusSchemaWeights(ArrayList<Integer> bonusSchemaWeights)
    {
        this.bonusSchemaWeights = bonusSchemaWeights;
    }

    public void setBonusSymbolType(int bonusSymbolType)
    {
        this.bonusSymbolType = bonusSymbolType;
    }

    public void setBlankSymbolIndex(int blankSymbolIndex)
    {
        this.blankSymbolIndex = blankSymbolIndex;
    }

    public void setBonusSpinAwards(int[] bonusSpinAwards)
    {
        this.bonusSpinAwards = bonusSpinAwards;
    }

    public void setBonusDurations(int[] bonusDurations)
    {
        this.bonusDurations = bonusDurations;
    }

    /**
     * The array is kept as given and is shared with every later window generation and calculation.
     */
    public void setReelMatrix(int[] reelMatrix)
    {
        this.reelMatrix = reelMatrix;
    }
}
