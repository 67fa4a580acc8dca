/*
 * Builds an int array once, at class load, indexed by LoggingFanDestinations ordinal; only VIDEO's
 * slot holds 1 and every other slot stays 0.
 */
package com.misano.feature.timeline;

import com.misano.core.navigation.LoggingFanDestinations;

/**
 * Maps LoggingFanDestinations constants to switch case indices.
 */
public abstract class LoggingFanDestinationsMapping {
    public static final int[] $SwitchMap$com$misano$core$navigation$LoggingFanDestinations;

    static {
        int[] mapping = new int[LoggingFanDestinations.values().length];
        // If VIDEO is missing at run time, the error is swallowed and every slot stays 0.
        try {
            mapping[LoggingFanDestinations.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$misano$core$navigation$LoggingFanDestinations = mapping;
    }
}
