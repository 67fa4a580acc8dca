/*
 * Stateless detail type with a shared instance. Every UnknownMedicationType equals every other and
 * hashes to one constant. It prints as "Unknown", and its getNumber returns 0, the same as
 * SingleDose.
 */
package com.misano.feature.medication.medicationdetail.view;

public final class UnknownMedicationType implements MedicationDetailType {
    public static final UnknownMedicationType instance = new UnknownMedicationType();

    public UnknownMedicationType() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof UnknownMedicationType;
    }

    @Override
    public final int getNumber() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return -1291251702;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }

}
