/*
 * Eight card kinds with ordinals 0 to 7 in declaration order. getEntries returns the EnumEntries
 * built once from values().
 */
package com.misano.feature.profile.profile;

public enum CardType {
    Personal,
    Goals,
    Medication,
    MedicalDevices,
    Seizure,
    Appointments,
    Caregivers,
    Logging;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
