package com.misano.feature.signup;

import com.misano.feature.ageverification.core.GarsavexAnalytics;

public abstract class GarsavexAnalyticsMapping {
    /**
     * Indexed by GarsavexAnalytics ordinal; entries 1 to 4 name the cases, and any other ordinal
     * reads 0.
     */
    public static final int[] $SwitchMap$com$misano$feature$ageverification$core$GarsavexAnalytics;

    static {
        // The array is sized from values() at runtime, so every current ordinal is a valid index,
        // even one with no case.
        int[] map = new int[GarsavexAnalytics.values().length];
        // Constants missing at runtime are skipped.
        try {
            map[GarsavexAnalytics.GARSAVEX_IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GarsavexAnalytics.GARSAVEX_REQUIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GarsavexAnalytics.GARSAVEX_COMPLETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[GarsavexAnalytics.GARSAVEX_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$misano$feature$ageverification$core$GarsavexAnalytics = map;
    }
}
