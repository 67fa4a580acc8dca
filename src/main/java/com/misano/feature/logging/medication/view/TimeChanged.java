/*
 * Carries a new hour and minute as a medication view event. Equality and hashing use both values.
 */
package com.misano.feature.logging.medication.view;


/**
 * Event emitted when the time is changed.
 * @property hour The hour.
 * @property minute The minute.
 */
public final class TimeChanged implements MedicationViewEvent2 {
    public final int hour;
    public final int minute;

    public TimeChanged(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeChanged)) {
            return false;
        }
        TimeChanged that = (TimeChanged) obj;
        // Hours are compared first, and minutes only when the hours match. No range is checked, so
        // 25 and 70 are stored and compared as given.
        if (this.hour != that.hour) {
            return false;
        }
        return this.minute == that.minute;
    }

    @Override
    public final int hashCode() {
        // Combines the two values with a multiplier of 31. For example, hour 9 and minute 30 hash
        // to 9 * 31 + 30 = 309.
        int result = Integer.hashCode(this.hour);
        return Integer.hashCode(this.minute) + result * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TimeChanged(hour=");
        sb.append(this.hour);
        sb.append(", minute=");
        return sb.append(this.minute).append(")").toString();
    }
}
