/*
 * Keeps the bonus flag in a Context: a new context starts false, a spin sets it to whether the
 * bonus triggered, and claiming the bonus clears it.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.context.Context;

public class Memory
{
    public static Context createNewFlagContextForBonus()
    {
        return new Context();
    }

    public static void updateFlagContextForBonusTriggered(Context context, boolean bonusTriggered)
    {
        context.setFlag(bonusTriggered);
    }

    public static void updateFlagContextForBonusClaimed(Context context)
    {
        context.setFlag(false);
    }
}
