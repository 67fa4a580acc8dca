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

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                MedicationWidgetController controller = this.controller;
                controller.onMedicationDataChanged();
                break;
            default:
                MedicationWidgetController controller2 = this.controller;
                controller2.onMedicationDataChanged();
                break;
        }
        return Unit.INSTANCE;
    }
}
