/*
 * Result reporting the reminders toggle's new state. Only newCheckedState drives equality and
 * hashing (1231 for true, 1237 for false), and toString gives, for example,
 * MedicationRemindersChanged(newCheckedState=false).
 */
package com.misano.feature.medication.medicationdetail.view;

public final class MedicationRemindersChanged implements MedicationDetailResult {
    public final boolean newCheckedState;

    public MedicationRemindersChanged(boolean newCheckedState) {
        super();
        this.newCheckedState = newCheckedState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // An EmergencyMedicationChanged with the same value is never equal, because of this class
        // check.
        if (other instanceof MedicationRemindersChanged == false) {
            return false;
        }
        MedicationRemindersChanged that = (MedicationRemindersChanged) other;
        if (newCheckedState != that.newCheckedState)
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(newCheckedState);
    }

    @Override
    public final String toString() {
        return "MedicationRemindersChanged(newCheckedState=" + newCheckedState + ')';
    }
}
