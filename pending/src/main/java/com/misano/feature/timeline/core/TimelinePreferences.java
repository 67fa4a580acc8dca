package com.misano.feature.timeline.core;

import android.content.Context;

import androidx.datastore.preferences.core.e_2;
import androidx.datastore.preferences.core.h;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.m_2;

/**
 * Reads and writes the timeline flags kept in the context's timeline data store.
 */
public final class TimelinePreferences {
    public final Context context;
    public final Flow filtersTooltipFlow;
    public final e_2 hideFiltersTooltipStore;
    public final e_2 hideRemindersStore;
    public final e_2 missingEventsTooltipStore;
    public final Flow missingEventsTooltipFlow;
    public final Flow medRemindersFlow;

    public TimelinePreferences(Context context) {
        this.context = context;
        hideRemindersStore = new e_2("hide_reminders");
        hideFiltersTooltipStore = new e_2("hide_filters_tooltip");
        missingEventsTooltipStore = h.b("missing_events_tooltip_timestamp");
        // Each flow is built once with index 0, 1 or 2, matching the cases in
        // TimelinePreferenceFlow. All three read the same store's data.
        medRemindersFlow = m_2.o(new TimelinePreferenceFlow(TimelineDataStore.getTimelineDataStore2(context).getData(), this, 0));
        filtersTooltipFlow = m_2.o(new TimelinePreferenceFlow(TimelineDataStore.getTimelineDataStore2(context).getData(), this, 1));
        missingEventsTooltipFlow = m_2.o(new TimelinePreferenceFlow(TimelineDataStore.getTimelineDataStore2(context).getData(), this, 2));
    }

    public final Object hideMedReminders(Continuation<? super Unit> continuation) {
        Object result = h.a(TimelineDataStore.getTimelineDataStore2(context), new TimelinePreferences$hideMedReminders$3(this, null), continuation);
        // COROUTINE_SUSPENDED is returned as is so the coroutine resumes later. Any other result
        // means the edit finished, and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object hideFiltersTooltip(Continuation<? super Unit> continuation) {
        // This follows the same rule as hideMedReminders: pass the suspension marker through,
        // otherwise return Unit.
        Object result = h.a(TimelineDataStore.getTimelineDataStore2(context), new TimelinePreferences$hideFiltersTooltip$3(this, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object updateMissingEventsTooltipTimestamp(Continuation<? super Unit> continuation) {
        // This follows the same suspension rule as hideMedReminders and writes to the same data
        // store.
        Object result = h.a(TimelineDataStore.getTimelineDataStore2(context), new TimelinePreferences$updateMissingEventsTooltipTimestamp$2(this, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
