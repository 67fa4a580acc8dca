/*
 * Carries an hour and a minute as a journal update with value equality; no range check is made, so
 * values such as 25 or -1 are stored as given.
 */
package com.misano.feature.logging.journal;

public final class UpdateTime implements JournalUpdate {
    public final int hour;
    public final int minute;

    public UpdateTime(int hour, int minute) {
        super();
        this.hour = hour;
        this.minute = minute;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateTime)) return false;
        UpdateTime that = (UpdateTime) other;
        // Both fields must match, so UpdateTime(9, 30) is not equal to UpdateTime(9, 31).
        if (this.hour != that.hour) return false;
        if (this.minute != that.minute) return false;
        return true;
    }

    public int hashCode() {
        // Combines the fields with a multiplier of 31: hour 9 and minute 30 give 9 * 31 + 30 =
        // 309.
        int result = Integer.hashCode(this.hour);
        result = (result * 31) + Integer.hashCode(this.minute);
        return result;
    }

    public String toString() {
        return "UpdateTime(hour=" + this.hour + ", minute=" + this.minute + ")";
    }
}
