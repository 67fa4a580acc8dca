/*
 * Picks the notification channel id for medication reminders. getMedicationChannelId uses
 * runBlocking to block the calling thread until a suspend block built with this manager yields a
 * Boolean. It reports that Boolean in an AppAnalyticsEvent through the tracker's client, then
 * returns "Reminders_Alt" for true or "Reminders" for false.
 */
package com.misano.epsy.infrastructure.notifications;

import android.content.Context;

import analytics.AnalyticsTracker;

import analyticsevents.AnalyticsEventSender;
import app.analytics.events.AppAnalyticsEvent;

import com.misano.library.datasource.settings.SettingsPreferences;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

public final class NotificationChannelManager {
    public final Context context;
    public final SettingsPreferences settings;
    public final AnalyticsTracker config;

    public NotificationChannelManager(Context context, SettingsPreferences settings, AnalyticsTracker analyticsTracker) {
        this.context = context;
        this.settings = settings;
        this.config = analyticsTracker;
    }

    public final String getMedicationChannelId() {
        Boolean bool = (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new NotificationChannelManager$getMedicationChannelId$useAltSound$1(this, null));
        // Unboxing throws NullPointerException if the block yields null, and this happens before
        // any analytics event is sent.
        boolean useAltSound = bool;
        AnalyticsTracker tracker = this.config;
        AppAnalyticsEvent appAnalyticsEvent = new AppAnalyticsEvent(null, null, null, bool, null, null, null, null, null, null, null, null, null, null, null, null, null, 2097135);
        // The event is sent on every call, before the id is returned.
        AnalyticsEventSender.send(tracker.client, appAnalyticsEvent);
        return useAltSound ? "Reminders_Alt" : "Reminders";
    }
}
