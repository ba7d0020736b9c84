/*
 * Mutable int box; setValue returns this so calls can be chained.
 */
package com.quaterio.integral.common;

public class IntHolder {
    protected int value;

    public IntHolder setValue(int newValue)
    {
        this.value = newValue;
        return this;
    }

    public int getValue()
    {
        return this.value;
    }
}
