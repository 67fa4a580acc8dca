package com.misano.feature.logging.appointment.ui;

/**
 * Immutable event carrying a picked hour and minute. Equality needs both fields to match. The hash
 * combines them as 31 * hour + minute.
 */
public final class TimeChangedEvent implements AppointmentUiEvent {
    public final int hour;
    /**
     * No range check is made, so any int values are stored as given.
     */
    public final int minute;

    public TimeChangedEvent(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TimeChangedEvent)) return false;
        TimeChangedEvent that = (TimeChangedEvent) obj;
        return hour == that.hour && minute == that.minute;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(hour);
        // Integer.hashCode returns its argument, so 9:30 hashes to 31 * 9 + 30 = 309.
        result = 31 * result + Integer.hashCode(minute);
        return result;
    }

    @Override
    public String toString() {
        return "TimeChanged(hour=" + hour + ", minute=" + minute + ")";
    }
}
