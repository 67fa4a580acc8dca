/*
 * Immutable result saying whether deleting was confirmed. Equality and hash depend only on
 * deleteConfirmed, so two instances with the same flag are interchangeable.
 */
package com.misano.feature.medication.medicationdetail.view;

import com.misano.epsy.ui.learning.ui.StringHelpers;

public final class ConfirmDeleteResult implements MedicationDetailResult {
    public final boolean deleteConfirmed;

    public ConfirmDeleteResult(boolean deleteConfirmed) {
        super();
        this.deleteConfirmed = deleteConfirmed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Other MedicationDetailResult types, such as ConfirmStopResult with the same flag value,
        // are never equal to this one.
        if (other instanceof ConfirmDeleteResult == false) {
            return false;
        }
        ConfirmDeleteResult that = (ConfirmDeleteResult) other;
        if (deleteConfirmed != that.deleteConfirmed)
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Gives 1231 for true and 1237 for false, consistent with equals.
        return Boolean.hashCode(deleteConfirmed);
    }

    @Override
    public final String toString() {
        return StringHelpers.appendAndToString(new StringBuilder("ConfirmDeleteResult(deleteConfirmed="), deleteConfirmed,
                ")");
    }
}
