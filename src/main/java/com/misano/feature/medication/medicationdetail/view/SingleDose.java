/*
 * Detail type for a single dose, carrying whether it is an emergency. equals and hashCode use only
 * isEmergency. getNumber always returns 0, as UnknownMedicationType's does, so getNumber alone
 * cannot tell these types apart.
 */
package com.misano.feature.medication.medicationdetail.view;

public final class SingleDose implements MedicationDetailType {
    public final boolean isEmergency;

    public SingleDose(boolean isEmergency) {
        super();
        this.isEmergency = isEmergency;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SingleDose == false) {
            return false;
        }
        SingleDose that = (SingleDose) other;
        if (isEmergency != that.isEmergency)
            return false;

        return true;
    }

    @Override
    public final int getNumber() {
        return 0;
    }

    public int hashCode() {
        return Boolean.hashCode(isEmergency);
    }

    public final String toString() {
        return "SingleDose(isEmergency=" + isEmergency + ')';
    }

}
