/*
 * Three Health Connect availability states; getEntries returns one EnumEntries list, built from
 * values() when the enum loads.
 */
package com.misano.library.datasource.healthdata;

/** Health Connect Availability Enum */
public enum HealthConnectAvailability {
    INSTALLED,
    NOT_INSTALLED,
    NOT_SUPPORTED;

    private static final kotlin.enums.EnumEntries<HealthConnectAvailability> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<HealthConnectAvailability> getEntries() {
        return $ENTRIES;
    }
}
