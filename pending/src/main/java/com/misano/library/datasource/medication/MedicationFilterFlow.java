/*
 * Wraps an upstream flow and, when collected, sends its values through one of three filtering
 * collectors, each given the downstream collector and the filter string. The variant is fixed at
 * construction, so every collection of one instance uses the same collector.
 */
package com.misano.library.datasource.medication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MedicationFilterFlow implements Flow {
    /**
     * 0 selects UserMedicationFilter, 1 selects HistoricalSingleDoseMedicationFilter, and any
     * other value selects ActiveSingleDoseMedicationFilter.
     */
    public final int variant;
    public final kotlinx.coroutines.flow.i_2 source;
    public final String filter;

    public MedicationFilterFlow(kotlinx.coroutines.flow.i_2 source, String filter, int variant) {
        this.variant = variant;
        this.source = source;
        this.filter = filter;
    }

    // The variant picks which filtering collector wraps the downstream collector
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                Object result = this.source.collect(new UserMedicationFilter(collector, this.filter), continuation);
                // If the upstream collect suspends, the suspension marker is passed back so the
                // coroutine machinery can resume later; otherwise the upstream has finished and
                // Unit is returned.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = this.source.collect(new HistoricalSingleDoseMedicationFilter(collector, this.filter), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Negative values and values above 1 land here as well.
            default: {
                Object result = this.source.collect(new ActiveSingleDoseMedicationFilter(collector, this.filter), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
