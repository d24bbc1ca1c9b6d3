package com.h5g.math.util.beans.context;

/**
 * Kept across calls, because EngineRequest holds it by reference.
 */
public class Context
{
    // the bonus is won and not yet claimed
    private boolean flag;

    public boolean getFlag()
    {
        return flag;
    }

    public void setFlag(boolean flag)
    {
        this.flag = flag;
    }
}
