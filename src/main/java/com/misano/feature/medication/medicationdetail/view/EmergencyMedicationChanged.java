/*
 * Result reporting the emergency checkbox's new state. Equality and hash depend only on
 * newCheckedState, giving 1231 for true and 1237 for false. toString yields
 * EmergencyMedicationChanged(newCheckedState=true) for a checked box.
 */
package com.misano.feature.medication.medicationdetail.view;

public final class EmergencyMedicationChanged implements MedicationDetailResult {
    public final boolean newCheckedState;

    public EmergencyMedicationChanged(boolean newCheckedState) {
        super();
        this.newCheckedState = newCheckedState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A MedicationRemindersChanged with the same flag is still unequal.
        if (other instanceof EmergencyMedicationChanged == false) {
            return false;
        }
        EmergencyMedicationChanged that = (EmergencyMedicationChanged) other;
        if (newCheckedState != that.newCheckedState)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(newCheckedState);
    }

    @Override
    public final String toString() {
        return "EmergencyMedicationChanged(newCheckedState=" + newCheckedState + ')';
    }
}
