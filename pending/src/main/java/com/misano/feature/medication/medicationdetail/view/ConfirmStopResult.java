/*
 * Immutable result saying whether stopping was confirmed. equals and hashCode use only
 * stopConfirmed, so instances with the same flag compare equal and hash alike.
 */
package com.misano.feature.medication.medicationdetail.view;

import com.misano.epsy.ui.learning.ui.StringHelpers;

public final class ConfirmStopResult implements MedicationDetailResult {
    public final boolean stopConfirmed;

    public ConfirmStopResult(boolean stopConfirmed) {
        super();
        this.stopConfirmed = stopConfirmed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A ConfirmDeleteResult or ExitResult holding the same boolean is still unequal, because
        // the class check comes first.
        if (other instanceof ConfirmStopResult == false) {
            return false;
        }
        ConfirmStopResult that = (ConfirmStopResult) other;
        if (stopConfirmed != that.stopConfirmed)
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Yields 1231 for true and 1237 for false.
        return Boolean.hashCode(stopConfirmed);
    }

    @Override
    public final String toString() {
        return StringHelpers.appendAndToString(new StringBuilder("ConfirmStopResult(stopConfirmed="), stopConfirmed, ")");
    }
}
