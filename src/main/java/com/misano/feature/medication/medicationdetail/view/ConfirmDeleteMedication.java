/*
 * Confirm-delete event carrying whether the medication may be deleted. equals and hashCode use
 * only canDelete, so same-flag instances are interchangeable. toString gives, for example,
 * ConfirmDeleteMedication(canDelete=false).
 */
package com.misano.feature.medication.medicationdetail.view;

public final class ConfirmDeleteMedication implements ConfirmDeleteEvent {
    public final boolean canDelete;

    public ConfirmDeleteMedication(boolean canDelete) {
        super();
        this.canDelete = canDelete;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ConfirmDeleteMedication == false) {
            return false;
        }
        ConfirmDeleteMedication that = (ConfirmDeleteMedication) other;
        if (canDelete != that.canDelete)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(canDelete);
    }

    @Override
    public final String toString() {
        return "ConfirmDeleteMedication(canDelete=" + canDelete + ')';
    }
}
