/*
 * Collects the spin records of one engine call in the order they are added, plus a flag that, once
 * set, stays set for this response; Gson writes the list under the name spins, which the test
 * reads.
 */
package com.h5g.math;

import com.h5g.math.util.beans.SpinRecord;

import java.util.ArrayList;

public class EngineResponse
{
    private final ArrayList<SpinRecord> spins = new ArrayList<>();
    private boolean bonusChoiceRequired;

    public void setBonusChoiceRequired()
    {
        bonusChoiceRequired = true;
    }

    public void addSpin(SpinRecord spin)
    {
        spins.add(spin);
    }
}
