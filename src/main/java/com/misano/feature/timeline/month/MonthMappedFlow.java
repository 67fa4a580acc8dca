/*
 * Turns a MutableStateFlow into a cold flow whose values reach the caller through a mapping
 * collector. Each collect builds a fresh collector around the caller's collector, so separate
 * collections share only the upstream state flow.
 */
package com.misano.feature.timeline.month;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.misano.library.datasource.learning.VersionMapCollector;

/*
 * Flow wrapper: kind picks the collector that wraps the downstream, then the upstream state flow
 * is collected into it.
 */
public final class MonthMappedFlow implements Flow {
    public final int kind;
    public final MutableStateFlow upstream;

    public MonthMappedFlow(MutableStateFlow upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Only kind 0 selects YearMonthCollector; every other value, negative ones included, falls
        // through to VersionMapCollector.
        switch (this.kind) {
            case 0: {
                YearMonthCollector mappedCollector = new YearMonthCollector(flowCollector);
                MutableStateFlow upstream = this.upstream;
                Object result = upstream.collect(mappedCollector, continuation);
                // A suspended collect passes the marker up so the caller suspends; a finished one
                // reports Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                VersionMapCollector mappedCollector = new VersionMapCollector(flowCollector);
                MutableStateFlow upstream = this.upstream;
                Object result = upstream.collect(mappedCollector, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
