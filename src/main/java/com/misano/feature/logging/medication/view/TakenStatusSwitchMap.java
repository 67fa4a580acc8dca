/*
 * Builds a table once, at class load, that maps each MedicationTakenStatus ordinal to a case
 * number. Taken, TakenEarly, TakenLate and NotTaken get 1 to 4.
 */
package com.misano.feature.logging.medication.view;

import com.misano.feature.logging.medication.core.MedicationTakenStatus;

/**
 * Ordinal lookup table for switches over {@link MedicationTakenStatus}.
 */
public abstract class TakenStatusSwitchMap {
    public static final int[] $SwitchMap$com$misano$feature$logging$medication$core$MedicationTakenStatus;

    static {
        // Sized by values(), so every ordinal has a slot. Any constant not listed below keeps 0.
        int[] map = new int[MedicationTakenStatus.values().length];
        try {
            map[MedicationTakenStatus.Taken.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each assignment has its own try block, so a NoSuchFieldError leaves only that slot at 0
        // while the others still fill.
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
