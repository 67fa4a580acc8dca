package com.misano.feature.timeline.month;

/*
 * Event types that one day of the month view can show
 */
public enum MonthDayEventType {
    /**
     * Constants stay in declaration order and each ordinal follows from it, so inserting or
     * reordering entries shifts the ordinals of the ones after.
     */
    APPOINTMENT,
    AURA,
    JOURNAL,
    MEDICATION_TAKEN,
    MISSED_MED,
    QUESTIONNAIRE,
    SEIZURE,
    SIDE_EFFECT,
    SINGLE_DEVICE_DOSE,
    SINGLE_MEDICATION_DOSE,
    ;

    /**
     * Built once from values() when the class loads, so the list follows declaration order and
     * getEntries returns the same instance on every call.
     */
    private static final kotlin.enums.EnumEntries<MonthDayEventType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<MonthDayEventType> getEntries() {
        return $ENTRIES;
    }
}
