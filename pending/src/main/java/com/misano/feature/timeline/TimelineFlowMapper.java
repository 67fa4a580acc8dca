/*
 * A Flow that calls collect on source.c and routes each value through a wrapping collector before
 * it reaches the downstream collector. The label picks the wrapper: 0 uses MappedFlowCollector, 1
 * uses HideFiltersTooltipCollector, and any other label uses SelectedDateFlowCollector.
 */
package com.misano.feature.timeline;

import com.misano.feature.timeline.day.SelectedDateFlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.K0_2;

public final class TimelineFlowMapper implements Flow {
    public final K0_2 source;
    public final int conditionLabel;

    public TimelineFlowMapper(K0_2 stateFlow, int i) {
        this.conditionLabel = i;
        this.source = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (conditionLabel) {
            case 0:
                {
                    // A new wrapper is built for every collect call, so each downstream collector
                    // gets its own.
                    MappedFlowCollector mappedFlowCollector = new MappedFlowCollector(flowCollector);
                    Object collected = this.source.c.collect(mappedFlowCollector, continuation);
                    // If the upstream collect suspended, COROUTINE_SUSPENDED is passed back
                    // unchanged so the caller's continuation is resumed later; any other result
                    // means collection finished, and Unit is returned in its place.
                    return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;
                }
            case 1:
                {
                    HideFiltersTooltipCollector hideFiltersTooltipCollector = new HideFiltersTooltipCollector(flowCollector);
                    Object collected2 = this.source.c.collect(hideFiltersTooltipCollector, continuation);
                    return collected2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected2;
                }
            default:
                {
                    SelectedDateFlowCollector selectedDateFlowCollector = new SelectedDateFlowCollector(flowCollector);
                    Object collected3 = this.source.c.collect(selectedDateFlowCollector, continuation);
                    return collected3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected3;
                }
        }
    }
}
