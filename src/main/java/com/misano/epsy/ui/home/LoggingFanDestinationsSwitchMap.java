/*
 * Maps each LoggingFanDestinations ordinal to a fixed case number from 1 to 9, in the order
 * listed, so that a switch can find its case by ordinal(). The array is sized from values(), so a
 * destination not listed here keeps 0 and matches no numbered case.
 */
package com.misano.epsy.ui.home;

import com.misano.core.navigation.LoggingFanDestinations;

public abstract class LoggingFanDestinationsSwitchMap {
    public static final int[] $SwitchMap$com$misano$core$navigation$LoggingFanDestinations;

    static {
        int[] ordinals = new int[LoggingFanDestinations.values().length];
        // Each assignment has its own try, so a constant that cannot be resolved at runtime leaves
        // only its own slot at 0 and the others are still filled.
        try {
            ordinals[LoggingFanDestinations.APPOINTMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoggingFanDestinations.AURA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoggingFanDestinations.JOURNAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoggingFanDestinations.QUESTIONNAIRE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoggingFanDestinations.SEIZURE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoggingFanDestinations.SIDE_EFFECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoggingFanDestinations.SINGLE_DOSE_DEVICE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoggingFanDestinations.SINGLE_DOSE_MED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LoggingFanDestinations.VIDEO.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$misano$core$navigation$LoggingFanDestinations = ordinals;
    }
}
