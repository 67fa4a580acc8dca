/*
 * Renders the single device dose logging screen as a navigation destination. Each invoke casts its
 * four untyped arguments, checks them with StringHelpers.checkParameters, and takes the view model
 * from the fragment's Lazy viewModel field. It then passes that model, with three Function0
 * callbacks, to SingleDeviceDoseLoggingView. Each callback is built in its own block between an S
 * call with a fixed key and p(false). A callback is rebuilt only when h reports that a captured
 * object changed or H returns the j_2.a marker; otherwise the value H returned is reused.
 */
package com.misano.feature.logging.singledevicedose;

import kotlin.jvm.functions.Function4;

import app.actions.NavigateBackAction;
import app.actions.UiCallbacks;

import androidx.compose.runtime.V_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.q_2;

import com.misano.epsy.ui.learning.ui.StringHelpers;

import kotlin.Lazy;
import kotlin.Unit;

/* Composable destination content that shows the single device dose logging view. */
public final class SingleDeviceDoseNavContent implements p_2 {
    /**
     * Captured by the back callback and by the third callback. Its viewModel field must hold a
     * Lazy whose value is a SingleDeviceDoseLoggingViewModel, or the cast in invoke throws.
     */
    public final SingleDeviceDoseLoggingFragment fragment;
    public final ComposeView composeView;

    public SingleDeviceDoseNavContent(SingleDeviceDoseLoggingFragment fragment, ComposeView composeView) {
        this.fragment = fragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerRef, Object changedFlags) {
        androidx.compose.animation.f_2 animatedScope = (androidx.compose.animation.f_2) scope;
        q_2 backStackEntry = (q_2) entry;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRef;
        StringHelpers.checkParameters((Number) changedFlags, animatedScope, "$this$composable", backStackEntry, "it");
        SingleDeviceDoseLoggingFragment fragment = this.fragment;
        SingleDeviceDoseLoggingViewModel model = (SingleDeviceDoseLoggingViewModel) ((Lazy) fragment.viewModel).getValue();
        androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
        composerImpl.S(1006506200);
        boolean fragmentChanged = composerImpl.h(fragment);
        Object rememberedBack = composerImpl.H();
        V_2 empty = androidx.compose.runtime.j_2.a;
        if (fragmentChanged || rememberedBack == empty) {
            rememberedBack = new SingleDeviceDoseLoggingFragment$onCreateView$1$1$1$1$1$1$1$1(fragment);
            composerImpl.c0(rememberedBack);
        }
        kotlin.reflect.f_2 func = (kotlin.reflect.f_2) rememberedBack;
        composerImpl.p(false);
        kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) func;
        composerImpl.S(1006508084);
        ComposeView composeView = this.composeView;
        boolean viewChanged = composerImpl.h(composeView);
        Object rememberedNavigateBack = composerImpl.H();
        if (viewChanged || rememberedNavigateBack == empty) {
            // NavigateBackAction captures only composeView and the constant 9, so only a change of
            // the view rebuilds this callback.
            rememberedNavigateBack = new NavigateBackAction(composeView, 9);
            composerImpl.c0(rememberedNavigateBack);
        }
        kotlin.jvm.functions.Function0 onNavigateBack = (kotlin.jvm.functions.Function0) rememberedNavigateBack;
        composerImpl.p(false);
        composerImpl.S(1006513047);
        // Plain | rather than || makes h run for both fragment and composeView on every pass, not
        // only when the first check is false.
        boolean anyChanged = composerImpl.h(fragment) | composerImpl.h(composeView);
        Object rememberedCallback = composerImpl.H();
        if (anyChanged || rememberedCallback == empty) {
            rememberedCallback = new UiCallbacks(29, fragment, composeView);
            composerImpl.c0(rememberedCallback);
        }
        kotlin.jvm.functions.Function0 fragmentViewCallback = (kotlin.jvm.functions.Function0) rememberedCallback;
        composerImpl.p(false);
        SingleDeviceDoseLoggingViewKt.SingleDeviceDoseLoggingView(model, onBack, onNavigateBack, fragmentViewCallback, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
