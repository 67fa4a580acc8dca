package com.misano.feature.logging.medication.core;

public enum MedicationTakenStatus {
    Taken,
    TakenEarly,
    TakenLate,
    NotTaken;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final kotlin.enums.a_2 $ENTRIES = kotlin.enums.b_2.a(values());

    public static kotlin.enums.a_2 getEntries() {
        return $ENTRIES;
    }
}
