/*
 * Carries a new date, given in epoch milliseconds, as a medication view event with value-based
 * equality.
 */
package com.misano.feature.logging.medication.view;

/**
 * Event to change the date.
 * @property epochMillis The new date in epoch milliseconds.
 */
public final class DateChanged implements MedicationViewEvent2 {
    public final long epochMillis;

    public DateChanged(long epochMillis) {
        this.epochMillis = epochMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateChanged)) {
            return false;
        }
        DateChanged that = (DateChanged) obj;
        // Equal only when the millisecond values match exactly, so two dates that differ by one
        // millisecond count as different.
        return this.epochMillis == that.epochMillis;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, which keeps the hash consistent
        // with equals.
        return Long.hashCode(this.epochMillis);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DateChanged(epochMillis=");
        return sb.append(this.epochMillis).append(")").toString();
    }
}
