/*
 * Holds a separate copy of the MedicationTakenStatus ordinal table. It is filled once at class
 * load with the same four case numbers as TakenStatusSwitchMap.
 */
package com.misano.feature.logging.medication.view;

import com.misano.feature.logging.medication.core.MedicationTakenStatus;

/**
 * Ordinal lookup table for switches over {@link MedicationTakenStatus}.
 */
public abstract class TakenStatusSwitchMapCopy {
    public static final int[] $SwitchMap$com$misano$feature$logging$medication$core$MedicationTakenStatus;

    static {
        // One slot per constant. Any ordinal not assigned below reads 0.
        int[] map = new int[MedicationTakenStatus.values().length];
        // Separate try blocks stop a NoSuchFieldError for one constant from blocking the rest. For
        // example, without TakenLate, the slots for Taken, TakenEarly and NotTaken would still
        // hold 1, 2 and 4.
        try {
            map[MedicationTakenStatus.Taken.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MedicationTakenStatus.TakenEarly.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MedicationTakenStatus.TakenLate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[MedicationTakenStatus.NotTaken.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$misano$feature$logging$medication$core$MedicationTakenStatus = map;
    }
}
