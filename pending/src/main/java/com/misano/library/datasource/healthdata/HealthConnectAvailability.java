package com.misano.library.datasource.healthdata;

/** Health Connect Availability Enum */
public enum HealthConnectAvailability {
    INSTALLED,
    NOT_INSTALLED,
    NOT_SUPPORTED;

    /**
     * Computed once from values() at class initialisation rather than on each call.
     */
    private static final kotlin.enums.a_2 $ENTRIES = kotlin.enums.b_2.a(values());

    public static kotlin.enums.a_2 getEntries() {
        return $ENTRIES;
    }
}
