/*
 * A cold flow: on each collect it wraps the caller's collector together with the stored index,
 * then collects the upstream L0_2 into that wrapper. Every upstream value therefore reaches the
 * caller only through the wrapper.
 */
package com.misano.feature.timeline.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.L0_2;

/*
 * 包装下游收集器后收集上游流
 */
public final class FilteredEventFlow implements Flow {
    public final L0_2 $this_unsafeFlow;
    public final int $index;

    public FilteredEventFlow(L0_2 upstream, int index) {
        this.$this_unsafeFlow = upstream;
        this.$index = index;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        ObserveEventsUseCase$observeActiveEvents$lambda$25$$inlined$collect$1 mappedCollector = new ObserveEventsUseCase$observeActiveEvents$lambda$25$$inlined$collect$1(flowCollector, this.$index);
        Object objCollect = this.$this_unsafeFlow.collect(mappedCollector, continuation);
        // The suspension marker is returned unchanged so the caller suspends; otherwise completion
        // is reported as Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
