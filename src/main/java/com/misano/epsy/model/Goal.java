/*
 * Defines four goal constants: medication reminders, learning, seizure tracking and appointments.
 */
package com.misano.epsy.model;

public enum Goal {
    MED_REMINDERS,
    LEARN,
    SEIZURE_TRACKING,
    APPOINTMENTS,
}
