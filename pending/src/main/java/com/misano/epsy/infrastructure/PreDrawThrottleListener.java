/*
 * Pre-draw listener that, when the shared n_2 field a is false, sets it to true and hands b to the
 * Handler held in c with a 33 ms delay, then lets the frame draw.
 */
package com.misano.epsy.infrastructure;

import ui.PreDrawRunnable;

import android.os.Handler;
import android.view.ViewTreeObserver;

import androidx.compose.foundation.lazy.staggeredgrid.n_2;

public final class PreDrawThrottleListener implements ViewTreeObserver.OnPreDrawListener {
    public final n_2 throttle;

    public PreDrawThrottleListener(n_2 n_2Var) {
        this.throttle = n_2Var;
    }

    @Override
    public final boolean onPreDraw() {
        n_2 n_2Var = this.throttle;
        // Posts the pending task only once, 33 ms after the first pre-draw.
        if (!n_2Var.a) {
            n_2Var.a = true;
            ((Handler) n_2Var.c).postDelayed((PreDrawRunnable) n_2Var.b, 33L);
        }
        // Returning true lets the current frame draw on every call, whether or not a task was
        // posted.
        return true;
    }
}
