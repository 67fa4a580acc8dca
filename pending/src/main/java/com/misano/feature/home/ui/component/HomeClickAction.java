/*
 * Runs one of several zero-argument callbacks, chosen by variant, against a single stored target.
 * The target is read at each invoke, so every call acts on whatever the target holds at that
 * moment: a read through readState, a Boolean flip, a float read, or a call with null.
 */
package com.misano.feature.home.ui.component;

import androidx.compose.runtime.d0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * One Function0 class serves four callbacks. The type of target must match variant, or invoke throws
 * ClassCastException.
 */
public final class HomeClickAction implements Function0 {
    // Selects which of the merged actions runs.
    public final int variant;

    public final Object target;

    public HomeClickAction(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return HomeArticlesViewKt$HomeArticlesView$1$1.readState((androidx.compose.foundation.lazy.r_2) this.target);
            case 1:
                d0_2 state$delegate = (d0_2) this.target;
                // Reads the current Boolean and writes back its negation, so true becomes false
                // and the next call makes it true again; a null value fails on unboxing with
                // NullPointerException.
                state$delegate.setValue(Boolean.valueOf(!((Boolean) state$delegate.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                return ((Number) ((com.airbnb.lottie.compose.e_2) (com.airbnb.lottie.compose.b_2) this.target).getValue())
                        .floatValue();
            // Every variant above 2, and any negative one, lands here and calls the Function1
            // target with a null argument.
            default:
                ((Function1) this.target).invoke(null);
                return Unit.INSTANCE;
        }
    }
}
