/*
 * Builds, once at class initialization, two int arrays indexed by enum ordinal. One is for
 * MonthDayEventType and holds the numbers 1 to 10; the other is for MedicationEventType and holds
 * 1 to 6.
 */
package com.misano.feature.timeline;

import com.misano.feature.timeline.day.MedicationEventType;
import com.misano.feature.timeline.month.MonthDayEventType;

// Maps event type ordinals to the branches of the timeline's event switches
public abstract class TimelineWhenMappings {
    /**
     * For example, APPOINTMENT's slot holds 1 and SINGLE_MEDICATION_DOSE's holds 10. The numbers
     * follow the alphabetical order of the listed names and are set by this list, not by each
     * constant's ordinal.
     */
    public static final int[] $SwitchMap$com$misano$feature$timeline$month$MonthDayEventType;
    /**
     * UPCOMING holds 1, counting up to TAKEN_EARLY at 6, in the order the constants are listed
     * below.
     */
    public static final int[] $SwitchMap$com$misano$feature$timeline$day$MedicationEventType;

    static {
        // Each array is sized to its enum's constant count at run time, so any ordinal indexes
        // within bounds; constants not listed keep Java's default of 0.
        int[] monthMapping = new int[MonthDayEventType.values().length];
        // A listed constant absent at run time throws NoSuchFieldError on access. Catching it
        // leaves that slot at 0 and lets the remaining assignments run.
        try {
            monthMapping[MonthDayEventType.APPOINTMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            monthMapping[MonthDayEventType.AURA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            monthMapping[MonthDayEventType.JOURNAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            monthMapping[MonthDayEventType.MEDICATION_TAKEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            monthMapping[MonthDayEventType.MISSED_MED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            monthMapping[MonthDayEventType.QUESTIONNAIRE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            monthMapping[MonthDayEventType.SEIZURE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            monthMapping[MonthDayEventType.SIDE_EFFECT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            monthMapping[MonthDayEventType.SINGLE_DEVICE_DOSE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            monthMapping[MonthDayEventType.SINGLE_MEDICATION_DOSE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$misano$feature$timeline$month$MonthDayEventType = monthMapping;
        // Built after the month array is published; the two arrays do not depend on each other.
        int[] medicationMapping = new int[MedicationEventType.values().length];
        try {
            medicationMapping[MedicationEventType.UPCOMING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            medicationMapping[MedicationEventType.NOT_LOGGED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            medicationMapping[MedicationEventType.NOT_TAKEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            medicationMapping[MedicationEventType.TAKEN_ON_TIME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            medicationMapping[MedicationEventType.TAKEN_LATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            medicationMapping[MedicationEventType.TAKEN_EARLY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$misano$feature$timeline$day$MedicationEventType = medicationMapping;
    }
}
