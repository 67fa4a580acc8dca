/*
 * Maps each MedicationType ordinal to a stable case number: Scheduled 1, SingleDose 2, Unknown 3.
 * A switch on these numbers keeps working if the enum is reordered. A constant missing at run time
 * is skipped and its slot stays 0.
 */
package com.misano.feature.medication.medicationdetail.core;

import com.misano.library.datasource.medication.MedicationType;

public abstract class MedicationTypeMapping {
    public static final int[] $SwitchMap$com$misano$library$datasource$medication$MedicationType;

    static {
        int[] mapping = new int[MedicationType.values().length];
        try {
            mapping[MedicationType.Scheduled.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MedicationType.SingleDose.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MedicationType.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$misano$library$datasource$medication$MedicationType = mapping;
    }
}
