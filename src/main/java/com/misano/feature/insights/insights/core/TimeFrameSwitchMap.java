/*
 * Built once at class initialisation, the array holds 1, 2 and 3 for WEEK, MONTH and YEAR at their
 * ordinals; MONTH has ordinal 1, so index 1 holds 2.
 */
package com.misano.feature.insights.insights.core;

// Maps TimeFrame ordinals to switch case indices.
public abstract class TimeFrameSwitchMap {
    public static final int[] $SwitchMap$com$misano$feature$insights$insights$core$TimeFrame;

    static {
        int[] switchMap = new int[TimeFrame.values().length];
        // A NoSuchFieldError for one constant is swallowed, leaving its slot at 0 while the others
        // still fill.
        try {
            switchMap[TimeFrame.WEEK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TimeFrame.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TimeFrame.YEAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$misano$feature$insights$insights$core$TimeFrame = switchMap;
    }
}
