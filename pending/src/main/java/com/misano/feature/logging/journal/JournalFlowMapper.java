/*
 * A Flow that forwards each collect call to the upstream source and wraps the downstream collector
 * in one of five collector types chosen by variant. Values 0 to 3 pick ReasonsFlowCollector,
 * TriggersCollector, TriggerSetCollector and SingleDoseMedicationMapper, in that order. Any other
 * value, negative ones included, falls to MedicationMapper. Both fields are fixed at construction,
 * so one instance always uses the same kind of wrapper.
 */
package com.misano.feature.logging.journal;

import com.misano.feature.logging.seizure.core.TriggerSetCollector;
import com.misano.feature.logging.seizure.core.TriggersCollector;
import com.misano.feature.logging.singlemeddose.core.MedicationMapper;
import com.misano.feature.logging.singlemeddose.core.SingleDoseMedicationMapper;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class JournalFlowMapper implements Flow {
    // selects which collector wraps the downstream collector
    public final int variant;
    /**
     * Source whose collect receives the wrapper. A new wrapper is built on every collect call, so
     * two collections never share one wrapper instance.
     */
    public final kotlinx.coroutines.flow.b_2 upstream;

    public JournalFlowMapper(kotlinx.coroutines.flow.b_2 upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        kotlinx.coroutines.flow.b_2 source = this.upstream;
        switch (this.variant) {
            case 0:
                Object result = source.collect(new ReasonsFlowCollector(flowCollector), continuation);
                // Every branch returns the same way: the suspension marker is passed back
                // unchanged so the caller suspends, and any other result becomes Unit.INSTANCE.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            case 1:
                Object result2 = source.collect(new TriggersCollector(flowCollector), continuation);
                return result2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result2;
            case 2:
                Object result3 = source.collect(new TriggerSetCollector(flowCollector), continuation);
                return result3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result3;
            case 3:
                Object result4 = source.collect(new SingleDoseMedicationMapper(flowCollector), continuation);
                return result4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result4;
            default:
                Object result5 = source.collect(new MedicationMapper(flowCollector), continuation);
                return result5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result5;
        }
    }
}
