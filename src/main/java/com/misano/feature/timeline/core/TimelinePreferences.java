/*
 * Owns the timeline's preference keys, three derived flows and three suspend edit operations. Each
 * flow reads the data of the store from getTimelineDataStore(context) and passes through a
 * TimelinePreferenceFlow selected by index 0, 1 or 2. distinctUntilChanged then filters it, so a
 * collector sees a value only when it differs from the previous one. Each edit hands
 * PreferencesKt.edit a small edit object that holds this instance.
 */
package com.misano.feature.timeline.core;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class TimelinePreferences {
    /**
     * Kept so that each edit call can fetch the store again.
     */
    public final Context context;
    public final Flow filtersTooltipFlow;
    public final Preferences.Key<Boolean> hideFiltersTooltipStore;
    public final Preferences.Key<Boolean> hideRemindersStore;
    public final Preferences.Key<String> missingEventsTooltipStore;
    public final Flow missingEventsTooltipFlow;
    public final Flow medRemindersFlow;

    public TimelinePreferences(Context context) {
        this.context = context;
        // The keys are set before the flows below receive this, so the reference those flows hold
        // already carries the keys.
        hideRemindersStore = PreferencesKeys.booleanKey("hide_reminders");
        hideFiltersTooltipStore = PreferencesKeys.booleanKey("hide_filters_tooltip");
        missingEventsTooltipStore = PreferencesKeys.stringKey("missing_events_tooltip_timestamp");
        medRemindersFlow = FlowKt.distinctUntilChanged(new TimelinePreferenceFlow(TimelineDataStoreKt.getTimelineDataStore(context).getData(), this, 0));
        filtersTooltipFlow = FlowKt.distinctUntilChanged(new TimelinePreferenceFlow(TimelineDataStoreKt.getTimelineDataStore(context).getData(), this, 1));
        missingEventsTooltipFlow = FlowKt.distinctUntilChanged(new TimelinePreferenceFlow(TimelineDataStoreKt.getTimelineDataStore(context).getData(), this, 2));
    }

    public final Object hideMedReminders(Continuation<? super Unit> continuation) {
        Object result = PreferencesKt.edit(TimelineDataStoreKt.getTimelineDataStore(context), new HideMedRemindersEdit(this), (Continuation) continuation);
        // A suspended edit returns COROUTINE_SUSPENDED unchanged so the caller can resume later.
        // Otherwise the value edit returned is discarded and Unit is returned; the two methods
        // below follow the same pattern.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object hideFiltersTooltip(Continuation<? super Unit> continuation) {
        Object result = PreferencesKt.edit(TimelineDataStoreKt.getTimelineDataStore(context), new HideFiltersTooltipEdit(this), (Continuation) continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object updateMissingEventsTooltipTimestamp(Continuation<? super Unit> continuation) {
        Object result = PreferencesKt.edit(TimelineDataStoreKt.getTimelineDataStore(context), new UpdateMissingEventsTooltipEdit(this), (Continuation) continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
