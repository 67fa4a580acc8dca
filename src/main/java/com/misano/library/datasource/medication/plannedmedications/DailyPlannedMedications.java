/*
 * Value object holding taken and planned medication counts. Equality and hashing use both counts,
 * and no range or ordering between the two is checked.
 */
package com.misano.library.datasource.medication.plannedmedications;

public final class DailyPlannedMedications {

    public final int taken;

    public final int planned;

    public DailyPlannedMedications(int taken, int planned) {
        this.taken = taken;
        this.planned = planned;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyPlannedMedications)) {
            return false;
        }
        DailyPlannedMedications that = (DailyPlannedMedications) other;
        if (this.taken != that.taken) {
            return false;
        }
        return this.planned == that.planned;
    }

    @Override
    public final int hashCode() {
        // For example, taken 2 and planned 3 give 2*31+3 = 65.
        int result = Integer.hashCode(this.taken) * 31;
        return Integer.hashCode(this.planned) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DailyPlannedMedications(taken=").append(this.taken).append(", planned=").append(this.planned).append(")").toString();
    }
}
