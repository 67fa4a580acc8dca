package com.misano.feature.medicationwidget;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.flow.FlowCollector;

public final class MedicationDataChangedCollector implements FlowCollector {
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
                C_2.D(controller.scope, null, null, new MedicationWidgetController$onMedicationDataChanged$1(controller, null), 3);
                break;
            default:
                MedicationWidgetController controller2 = this.controller;
                C_2.D(controller2.scope, null, null, new MedicationWidgetController$onMedicationDataChanged$1(controller2, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
