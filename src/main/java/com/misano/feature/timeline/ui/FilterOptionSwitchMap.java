/*
 * Lookup table from FilterOptionsEnum ordinals to case numbers 1 through 10, which lets a switch
 * use map[option.ordinal()]. For example, SEIZURE maps to 1 and APPOINTMENT to 8, and any constant
 * not listed keeps 0.
 */
package com.misano.feature.timeline.ui;

import com.misano.feature.timeline.FilterOptionsEnum;

public abstract class FilterOptionSwitchMap {
    public static final int[] $SwitchMap$com$misano$feature$timeline$FilterOptionsEnum;

    static {
        // The array is sized from values() when the class is initialized, so every ordinal present
        // at run time has a slot.
        int[] map = new int[FilterOptionsEnum.values().length];
        // Each assignment has its own catch, so a constant missing at run time leaves only its own
        // slot at 0 and the rest of the table is still filled.
        try {
            map[FilterOptionsEnum.SEIZURE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FilterOptionsEnum.AURA.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FilterOptionsEnum.MEDICATION_TAKEN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FilterOptionsEnum.MEDICATION_MISSED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FilterOptionsEnum.AS_NEEDED_MEDS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FilterOptionsEnum.SIDE_EFFECT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FilterOptionsEnum.JOURNAL.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FilterOptionsEnum.APPOINTMENT.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FilterOptionsEnum.AS_NEEDED_DEVICE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FilterOptionsEnum.QUESTIONNAIRE.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$misano$feature$timeline$FilterOptionsEnum = map;
    }
}
