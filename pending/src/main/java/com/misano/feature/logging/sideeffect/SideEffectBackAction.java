/*
 * Runs one of two finishing actions for the side-effect logging screen, chosen by which
 * constructor built it. Both fetch dependencies through Lazy fields of the fragment, may show a
 * toast when the view has a context, and end by calling C_2.c(composeView).t() with the view.
 */
package com.misano.feature.logging.sideeffect;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.C_2;

import com.misano.library.toaster.ToasterType;

import kotlin.Lazy;
import kotlin.Unit;

import toasts.SeizureToaster;

import tracking.EventTracker;

public final class SideEffectBackAction implements kotlin.jvm.functions.Function0 {
    // 0: shows the saved toast, tracks the event and navigates back; 1: shows the delete toast and navigates back.
    public final int classId;
    public final ComposeView composeView;
    public final SideEffectLoggingFragment fragment;

    /**
     * The two constructors take the same types in opposite order; view first yields variant 0,
     * fragment first yields variant 1.
     */
    public SideEffectBackAction(ComposeView composeView, SideEffectLoggingFragment sideEffectLoggingFragment) {
        this.classId = 0;
        this.composeView = composeView;
        this.fragment = sideEffectLoggingFragment;
    }

    public SideEffectBackAction(SideEffectLoggingFragment sideEffectLoggingFragment, ComposeView composeView) {
        this.classId = 1;
        this.fragment = sideEffectLoggingFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke() {
        ComposeView composeView = this.composeView;
        SideEffectLoggingFragment fragment = this.fragment;
        switch (this.classId) {
            case 0:
                Context context = composeView.getContext();
                // A missing context only skips the toast; the tracking call and the final call
                // still run.
                if (context != null) {
                    ((SeizureToaster) ((Lazy) fragment.analyticsDependency).getValue()).show(context, ToasterType.SIDE_EFFECT);
                }
                ((EventTracker) ((Lazy) fragment.medicationsDependency).getValue()).trackEvent();
                C_2.c(composeView).t();
                return Unit.INSTANCE;
            default:
                // Variant 1 also requires the fragment to be added before it shows its toast, and
                // calls t() whether or not it is.
                if (fragment.isAdded()) {
                    Context context2 = composeView.getContext();
                    if (context2 != null) {
                        ((SeizureToaster) ((Lazy) fragment.analyticsDependency).getValue()).show(context2, ToasterType.CONFIRM_DELETE);
                    }
                }
                C_2.c(composeView).t();
                return Unit.INSTANCE;
        }
    }
}
