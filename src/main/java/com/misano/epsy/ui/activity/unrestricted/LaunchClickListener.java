/*
 * Handles the launch screen's two buttons. Kind 0 starts the create-account coroutine in the
 * activity's lifecycle scope. Any other kind first records a "login.clicked" analytics event and
 * then starts the coroutine that sends the user to login. Both coroutines run in the lifecycle
 * scope, which cancels them when the activity is destroyed.
 */
package com.misano.epsy.ui.activity.unrestricted;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import analytics.AnalyticsTracker;

import app.analytics.events.TimelineViewedEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LaunchClickListener implements View.OnClickListener {

    /**
     * 0 for create account; any other value for login.
     */
    public final int clickKind;

    public final LaunchActivity activity;

    public LaunchClickListener(LaunchActivity activity, int clickKind) {
        this.clickKind = clickKind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LaunchActivity activity = this.activity;
        switch (this.clickKind) {
            case 0:
                // Throws NullPointerException if activity is null, before anything launches.
                activity.getClass();
                // The empty context adds nothing to the scope's own context, so the coroutine uses
                // the scope's defaults.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> OnCreateAccountClickedCoroutineKt.onCreateAccountClickedCoroutine(activity, continuation));
                return;

            default:
                AnalyticsTracker tracker = activity.getTracker();
                TimelineViewedEvent event = new TimelineViewedEvent();
                // The event is reported under the name "login.clicked", set before track is
                // called.
                event.setEventName("login.clicked");
                tracker.track(event, null);
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                // Unlike kind 0, this runs on the main dispatcher.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
                    SendToLoginScreenCoroutineKt.sendToLoginScreenCoroutine(activity);
                    return kotlin.Unit.INSTANCE;
                });
                return;
        }
    }
}
