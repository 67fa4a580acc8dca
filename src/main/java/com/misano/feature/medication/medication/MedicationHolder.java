/*
 * Immutable holder for one ResourceProvider, set once in the constructor and never reassigned.
 */
package com.misano.feature.medication.medication;

import resources.ResourceProvider;

public final class MedicationHolder {

    public final ResourceProvider value;

    public MedicationHolder(ResourceProvider value) {
        super();
        this.value = value;
    }
}
