/*
 * Builds the side-effect logging navigation UI in two nested layers chosen by switching_field.
 * Variant 1 calls SettingsToggle.SettingsToggleContent with false and a composable lambda that
 * wraps a new variant 0 over the same fragment and view. Variant 0 gets a NavHostController from
 * j_2.l and remembers a RouteContentLambda builder tied to the fragment, view and controller. It
 * then hands that builder, with the string SideEffectLoggingView, to j_2.d. Each layer skips its
 * work and calls L() when the changed low bits equal 2 and x() returns true.
 */
package com.misano.feature.logging.sideeffect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import kotlin.Unit;

import app.navigation.routes.RouteContentLambda;

import app.symptoms.SettingsToggle;

public final class SideEffectNavHostLambda implements kotlin.jvm.functions.Function2 {
    public final SideEffectLoggingFragment fragment;
    public final ComposeView composeView;
    // 0: the navigation host; 1: the themed wrapper around it.
    public final int switching_field;

    public SideEffectNavHostLambda(SideEffectLoggingFragment sideEffectLoggingFragment, ComposeView composeView, int i) {
        this.switching_field = i;
        this.fragment = sideEffectLoggingFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
                    NavHostController navController = androidx.navigation.compose.j_2.l(new Navigator[0], composer, 0);
                    Modifier modifier = io.sentry.compose.c_2.a("<anonymous>");
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.S(2112503232);
                    SideEffectLoggingFragment sideEffectLoggingFragment = this.fragment;
                    boolean fragmentChanged = composerImpl.h(sideEffectLoggingFragment);
                    ComposeView composeView = this.composeView;
                    // Bitwise | rather than || makes every h call run on each pass, so none is
                    // skipped when an earlier one is true.
                    boolean changed = fragmentChanged | composerImpl.h(composeView) | composerImpl.h(navController);
                    Object remembered = composerImpl.H();
                    // The builder is created again when any input changed or H() returns the j_2.a
                    // sentinel; otherwise the earlier one is reused, so a new RouteContentLambda
                    // is not made on every pass.
                    if (changed || remembered == androidx.compose.runtime.j_2.a) {
                        remembered = new RouteContentLambda(sideEffectLoggingFragment, 12, composeView, navController);
                        composerImpl.c0(remembered);
                    }
                    kotlin.jvm.functions.Function1 builder = (kotlin.jvm.functions.Function1) remembered;
                    composerImpl.p(false);
                    androidx.navigation.compose.j_2.d(navController, "SideEffectLoggingView", modifier, null, null, null, null, null,
                            null, null, builder, composerImpl, 48, 0, 1020);
                    break;
                } else {
                    ((ComposerImpl) composer).L();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).x()) {
                    ComposeView composeView2 = this.composeView;
                    // The inner lambda gets the fixed key -1962342897 and a fresh variant 0 each
                    // time this variant runs, with 48 passed as flags.
                    SettingsToggle.SettingsToggleContent(false, androidx.compose.runtime.internal.b_2.c(-1962342897, composer2, new SideEffectNavHostLambda(this.fragment, composeView2, 0)), composer2, 48);
                    break;
                } else {
                    ((ComposerImpl) composer2).L();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
