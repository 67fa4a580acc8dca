/*
 * Immutable event carrying whether a reminder is set. Equality and hash depend only on that
 * boolean, so there are just two distinct values.
 */
package com.misano.feature.logging.appointment.ui;

public final class ReminderChangedEvent implements AppointmentUiEvent {
    public final boolean reminderIsSet;

    public ReminderChangedEvent(boolean reminderIsSet) {
        this.reminderIsSet = reminderIsSet;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ReminderChangedEvent)) return false;
        ReminderChangedEvent that = (ReminderChangedEvent) obj;
        return reminderIsSet == that.reminderIsSet;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives one fixed value for true and another for false, so the hash stays
        // consistent with equals.
        return Boolean.hashCode(reminderIsSet);
    }

    @Override
    public String toString() {
        return "ReminderChanged(reminderIsSet=" + reminderIsSet + ")";
    }
}
