package com.misano.epsy;

public abstract class ThemeAttributeIds {
    /**
     * The ids are literal values, so they stay fixed in the compiled code.
     */
    public static final int[] attributeIds = {2130969203, 2130969734, 2130969738, 2130969826, 2130969974};
}
