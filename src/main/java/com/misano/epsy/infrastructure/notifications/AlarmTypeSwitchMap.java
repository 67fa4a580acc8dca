/*
 * Lookup table from AlarmType ordinal to a switch case number, built once when the class loads.
 * Each case number here is the ordinal plus one, from ADD_MEDICAL_DEVICE_REMINDER at 1 to
 * LEGACY_MED_REMINDER at 7. Any slot left unfilled stays 0.
 */
package com.misano.epsy.infrastructure.notifications;

public abstract class AlarmTypeSwitchMap {
    public static final int[] $SwitchMap$com$misano$epsy$infrastructure$notifications$AlarmType;

    static {
        int[] iArr = new int[AlarmType.values().length];
        // If a constant is missing at run time, its NoSuchFieldError is swallowed and its slot
        // stays 0, so the rest of the table still fills.
        try {
            iArr[AlarmType.ADD_MEDICAL_DEVICE_REMINDER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AlarmType.ADD_MEDICATION_REMINDER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AlarmType.SNOOZED_LOG_MEDICATION_REMINDER.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[AlarmType.LOG_MEDICATION_REMINDER.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[AlarmType.ONE_DAY_APPOINTMENT_REMINDER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[AlarmType.ONE_HOUR_APPOINTMENT_REMINDER.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[AlarmType.LEGACY_MED_REMINDER.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$com$misano$epsy$infrastructure$notifications$AlarmType = iArr;
    }
}
