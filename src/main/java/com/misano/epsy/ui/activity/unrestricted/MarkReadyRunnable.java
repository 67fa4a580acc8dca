/*
 * Enables edge-to-edge on the launch activity and then sets hasLaunched, the flag PreDrawWaiter
 * checks before letting drawing go ahead.
 */
package com.misano.epsy.ui.activity.unrestricted;

import androidx.activity.EdgeToEdge;

public final class MarkReadyRunnable implements Runnable {

    public final LaunchActivity launchActivity;

    public MarkReadyRunnable(LaunchActivity launchActivity) {
        this.launchActivity = launchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LaunchActivity activity = this.launchActivity;
        EdgeToEdge.enable(activity);
        activity.hasLaunched = true;
    }
}
