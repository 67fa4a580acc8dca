/*
 * Wraps an upstream Flow and, when collected, forwards the collector through one of three wrappers
 * chosen by index, each given the owning TimelinePreferences. TimelinePreferences builds one
 * instance for each index 0, 1 and 2, and wraps each in distinctUntilChanged.
 */
package com.misano.feature.timeline.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Maps the preferences data flow to one of the timeline settings, chosen by index.
 */
public final class TimelinePreferenceFlow implements Flow {
    /**
     * 0 selects MedRemindersFlow, 1 selects FiltersTooltipFlow, and any other value selects
     * TimeMappingCollector.
     */
    public final int index;
    public final TimelinePreferences preferences;
    public final Flow upstream;

    public TimelinePreferenceFlow(Flow upstream, TimelinePreferences preferences, int index) {
        this.index = index;
        this.upstream = upstream;
        this.preferences = preferences;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.index) {
            case 0: {
                Object result = this.upstream.collect(new MedRemindersFlow(collector, this.preferences), continuation);
                // A suspension is passed back as COROUTINE_SUSPENDED so the caller can resume
                // later; any other completion is reported as Unit, and upstream's own result is
                // dropped.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            }
            case 1: {
                Object result = this.upstream.collect(new FiltersTooltipFlow(collector, this.preferences), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            }
            default: {
                Object result = this.upstream.collect(new TimeMappingCollector(collector, this.preferences), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
