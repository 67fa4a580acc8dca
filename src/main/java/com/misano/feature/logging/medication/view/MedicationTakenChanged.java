package com.misano.feature.logging.medication.view;

/**
 * Event to toggle whether the medication was taken or not taken.
 * @property hasTaken Flag indicating if the medication was taken.
 */
public final class MedicationTakenChanged implements MedicationViewEvent2 {
    /**
     * True means taken, false means not taken. There is no third state.
     */
    public final boolean hasTaken;

    public MedicationTakenChanged(boolean hasTaken) {
        this.hasTaken = hasTaken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MedicationTakenChanged)) {
            return false;
        }
        MedicationTakenChanged that = (MedicationTakenChanged) obj;
        // Only hasTaken is compared, so every true event equals every other true event.
        return this.hasTaken == that.hasTaken;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.hasTaken);
    }

    @Override
    public final String toString() {
        return "MedicationTakenChanged(hasTaken=" + this.hasTaken + ")";
    }
}
