/*
 * Flow collector that calls onMedicationDataChanged on MedicationWidgetController for every value
 * it receives.
 */
package com.misano.feature.medicationwidget;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class MedicationDataChangedCollector implements FlowCollector<Object> {
    public final int mode;
    public final MedicationWidgetController controller;

    public MedicationDataChangedCollector(MedicationWidgetController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    /**
     * The emitted value is ignored and both mode branches call the same method, so every mode
     * gives the same result; emit returns Unit directly.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                this.controller.onMedicationDataChanged();
                break;
            default:
                this.controller.onMedicationDataChanged();
                break;
        }
        return Unit.INSTANCE;
    }
}
