/*
 * Holds back drawing of a launch view until the activity's hasLaunched flag is set, then removes
 * itself.
 */
package com.misano.epsy.ui.activity.unrestricted;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawWaiter implements ViewTreeObserver.OnPreDrawListener {

    public final LaunchActivity activity;

    public final View view;

    public PreDrawWaiter(LaunchActivity launchActivity, View view) {
        this.activity = launchActivity;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // Returning false cancels this draw pass, so each frame is held back until
        // MarkReadyRunnable sets hasLaunched; the listener then unregisters so later frames skip
        // this check.
        if (this.activity.hasLaunched) {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
        return false;
    }
}
