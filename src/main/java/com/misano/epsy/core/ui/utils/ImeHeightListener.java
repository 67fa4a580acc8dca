/*
 * Reacts to global layout passes in one of two ways, chosen by the constructor used. Variant 0
 * reads the view's root window insets and writes the keyboard's bottom inset into a Compose
 * MutableIntState. Variant 1 removes a stored draw listener from the view's current
 * ViewTreeObserver. The target field holds the state object or the listener, and onGlobalLayout
 * casts it according to variant.
 */
package com.misano.epsy.core.ui.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableIntState;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ImeHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    /**
     * Holds the MutableIntState for variant 0 and the OnDrawListener for variant 1.
     */
    public final Object target;
    public final int variant;

    public ImeHeightListener(View view, MutableIntState target) {
        this.variant = 0;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.variant) {
            case 0:
                WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(this.view);
                // Type 8 selects the IME insets.
                Insets imeInsets = rootWindowInsets != null ? rootWindowInsets.getInsets(8) : null;
                // Writes 0 whenever no root insets or IME insets are available, such as when the
                // view has no window insets yet.
                int bottom = imeInsets != null ? imeInsets.bottom : 0;

                ((MutableIntState) target).setIntValue(bottom);
                break;
            case 1:
                ViewTreeObserver.OnDrawListener listener = (ViewTreeObserver.OnDrawListener) target;
                // Throws if the stored listener is null before asking the observer to remove it.
                listener.getClass();
                // Fetches the observer again on each call instead of keeping one, so removal
                // targets the view's current observer.
                this.view.getViewTreeObserver().removeOnDrawListener(listener);
                break;
        }

    }

    /**
     * Parameter order is listener then view, the reverse of the MutableIntState constructor, which
     * is how the two overloads are told apart.
     */
    public ImeHeightListener(ViewTreeObserver.OnDrawListener drawListener, View view) {
        this.variant = 1;
        this.target = drawListener;
        this.view = view;
    }
}
