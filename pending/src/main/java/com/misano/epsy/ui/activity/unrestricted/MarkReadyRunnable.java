package com.misano.epsy.ui.activity.unrestricted;

import androidx.activity.t_2;

public final class MarkReadyRunnable implements Runnable {

    public final LaunchActivity launchActivity;

    public MarkReadyRunnable(LaunchActivity launchActivity) {
        this.launchActivity = launchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = LaunchActivity.LAUNCH_FLAG;
        LaunchActivity activity = this.launchActivity;
        t_2.a(activity, null, 3);
        // Once this is true, PreDrawWaiter lets the launch view draw.
        activity.hasLaunched = true;
    }
}
