/*
 * Wraps an upstream flow and, when collected, passes its values through one of four collectors
 * chosen by variant. Each collector receives the downstream collector and the same
 * SettingsPreferences instance. The variant is fixed at construction, so repeated collections of
 * one instance always use the same collector.
 */
package com.misano.library.datasource.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SettingsFilterFlow implements Flow {
    /**
     * 0 selects AlternateMedReminderSoundCollector, 1 BlockExportUntilCollector, 2
     * InsightsNotificationsCollector, and any other value RecommendationsNotificationsCollector.
     */
    public final int variant;
    public final Flow source;
    public final SettingsPreferences filter;

    public SettingsFilterFlow(Flow source, SettingsPreferences filter, int variant) {
        this.variant = variant;
        this.source = source;
        this.filter = filter;
    }

    // The variant picks which collector maps the upstream values
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                Object result = this.source.collect(new AlternateMedReminderSoundCollector(collector, this.filter), continuation);
                // A suspended upstream returns the suspension marker unchanged so the caller can
                // resume; a completed one yields Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = this.source.collect(new BlockExportUntilCollector(collector, this.filter), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                Object result = this.source.collect(new InsightsNotificationsCollector(collector, this.filter), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            // Covers variant 3 and also any negative or larger value.
            default: {
                Object result = this.source.collect(new RecommendationsNotificationsCollector(collector, this.filter), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
