/*
 * Immutable result saying whether closing was confirmed. Equality and hashing depend only on
 * closeConfirmed, so any two ExitResult objects with the same flag are equal.
 */
package com.misano.feature.medication.medicationdetail.view;

import com.misano.epsy.ui.learning.ui.StringHelpers;

public final class ExitResult implements MedicationDetailResult {
    public final boolean closeConfirmed;

    public ExitResult(boolean closeConfirmed) {
        super();
        this.closeConfirmed = closeConfirmed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only ExitResult instances can be equal here, whatever their flag.
        if (other instanceof ExitResult == false) {
            return false;
        }
        ExitResult that = (ExitResult) other;
        if (closeConfirmed != that.closeConfirmed)
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Yields 1231 for true and 1237 for false, matching equals.
        return Boolean.hashCode(closeConfirmed);
    }

    @Override
    public final String toString() {
        return StringHelpers.appendAndToString(new StringBuilder("ExitResult(closeConfirmed="), closeConfirmed, ")");
    }
}
