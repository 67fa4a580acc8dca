package com.misano.epsy.core.ui.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.I0_2;
import androidx.compose.runtime.b0_2;
import androidx.core.view.M_2;
import androidx.core.view.U_2;
import androidx.core.view.u0_2;

import java.util.WeakHashMap;

import insets.Insets;

import io.sentry.android.core.internal.util.d_2;

/**
 * Case 0 pushes the bottom IME inset into target on each global layout. Case 1 removes a draw
 * listener from the view's tree observer.
 */
public final class ImeHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Object target;
    public final int switching_field;

    public ImeHeightListener(View view, b0_2 target) {
        this.switching_field = 0;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.switching_field) {
            case 0:
                u0_2 rootWindowInsets;
                View view = this.view;
                WeakHashMap weakHashMap = U_2.a;
                rootWindowInsets = M_2.a(view);
                // Type 8 selects the IME insets.
                Insets imeInsets = rootWindowInsets != null ? rootWindowInsets.a.f(8) : null;
                // With no root window insets the reported height is 0.
                int bottom = imeInsets != null ? imeInsets.bottom : 0;

                ((I0_2) (b0_2) target).k(bottom);
                break;
            case 1:
                d_2 listener = (d_2) target;
                // Throws NullPointerException right away if the stored listener is null.
                listener.getClass();
                // This layout listener itself is not unregistered here, so the removal repeats on
                // later layouts.
                this.view.getViewTreeObserver().removeOnDrawListener(listener);
                break;
        }

    }

    public ImeHeightListener(d_2 drawListener, View view) {
        this.switching_field = 1;
        this.target = drawListener;
        this.view = view;
    }
}
