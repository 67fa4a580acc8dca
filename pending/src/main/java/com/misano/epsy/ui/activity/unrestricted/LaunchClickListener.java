package com.misano.epsy.ui.activity.unrestricted;

import android.view.View;

import androidx.lifecycle.o_2;
import androidx.lifecycle.z_2;

import dispatch.CoroutineContextKey;

import events.AnalyticsEvent;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

import tracking.AnalyticsTracker;

/**
 * Click handler for the launch screen. clickKind 0 starts account creation, and any other value
 * goes to login.
 */
public final class LaunchClickListener implements View.OnClickListener {

    public final int clickKind;

    public final LaunchActivity activity;

    public LaunchClickListener(LaunchActivity launchActivity, int i) {
        this.clickKind = i;
        this.activity = launchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LaunchActivity activity = this.activity;
        switch (this.clickKind) {
            case 0:
                int launchFlag = LaunchActivity.LAUNCH_FLAG;
                activity.getClass();
                C_2.D(o_2.j(activity), null, null, new LaunchActivity$onCreateAccountClicked$1(activity, null), 3);
                return;

            default:
                int flag = LaunchActivity.LAUNCH_FLAG;
                // The login.clicked event is tracked before the navigation coroutine starts, so it
                // is recorded even if navigation never completes.
                AnalyticsTracker tracker = activity.getTracker();
                AnalyticsEvent event = new AnalyticsEvent();
                event.name = "login.clicked";
                tracker.track(event, null);
                z_2 scope = o_2.j(activity);
                CoroutineContextKey dispatcher = L_2.a;
                // Unlike kind 0, this passes kotlinx.coroutines.internal.m_2.a as the context
                // argument.
                C_2.D(scope, kotlinx.coroutines.internal.m_2.a, null, new LaunchActivity$sendToLoginScreen$1(activity, null), 2);
                return;
        }
    }
}
