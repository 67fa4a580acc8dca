/*
 * Renders the single dose logging content in one of two forms chosen by variant. Variant 0 creates
 * an L_2 controller, builds a RouteContentLambda from the fragment, view and controller, and
 * passes it to j_2.d with the start name "SingleDoseLoggingView". Any other variant calls
 * SettingsToggle.SettingsToggleContent with false and content that wraps a new variant-0 instance
 * of this class, so both paths end in the same controller setup.
 */
package com.misano.feature.logging.singlemeddose;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.L_2;
import androidx.navigation.c0_2;

import kotlin.y;

import app.navigation.routes.RouteContentLambda;
import app.symptoms.SettingsToggle;

public final class SingleDoseViewContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the navigation host content; every other value selects the SettingsToggle wrapper.
     */
    public final int variant;
    public final SingleMedDoseLoggingFragment fragment;
    public final ComposeView composeView;

    public SingleDoseViewContent(SingleMedDoseLoggingFragment singleMedDoseLoggingFragment, ComposeView composeView, int i) {
        this.variant = i;
        this.fragment = singleMedDoseLoggingFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.p_2 skippingComposer;
                // Skip the group when the composer reports nothing changed
                if ((((Number) p1).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.p_2) composer).x()) {
                    skippingComposer.L();
                } else {
                    // The controller is obtained on each pass that is not skipped and is part of
                    // the change check below, so a different controller leads to a new
                    // RouteContentLambda.
                    final L_2 navController = androidx.navigation.compose.j_2.l(new c0_2[0], composer, 0);

                    androidx.compose.ui.q_2 modifier = io.sentry.compose.c_2.a("<anonymous>");

                    androidx.compose.runtime.p_2 $composer = (androidx.compose.runtime.p_2) composer;
                    $composer.S(1676402912);
                    SingleMedDoseLoggingFragment singleMedDoseLoggingFragment = this.fragment;
                    boolean changed = $composer.h(singleMedDoseLoggingFragment);
                    ComposeView view = this.composeView;
                    // With | instead of ||, all three h calls run on each pass, even when the
                    // fragment already counts as changed.
                    boolean changed2 = changed | $composer.h(view) | $composer.h(navController);
                    Object rememberedValue2 = $composer.H();
                    if (changed2 || rememberedValue2 == androidx.compose.runtime.j_2.a) {
                        Object rememberedValue3 = new RouteContentLambda(singleMedDoseLoggingFragment, 13, view, navController);
                        $composer.c0(rememberedValue3);
                        rememberedValue2 = rememberedValue3;
                    }
                    kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) rememberedValue2;
                    $composer.p(false);

                    // Seven arguments between modifier and function1 are null, and function1 is
                    // the remembered RouteContentLambda, so it stays the same object across passes
                    // until one of its three inputs changes.
                    androidx.navigation.compose.j_2.d(navController, "SingleDoseLoggingView", modifier, null, null, null, null, null, null, null, function1, $composer, 48, 0, 1020);
                }
                return y.a;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                androidx.compose.runtime.p_2 skippingComposer;
                if ((((Number) p1).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.p_2) composer).x()) {
                    skippingComposer.L();
                } else {
                    ComposeView view = this.composeView;
                    // A new variant-0 instance sharing this instance's fragment and view is
                    // created on every call and handed to b_2.c with 110734364.
                    SettingsToggle.SettingsToggleContent(false, androidx.compose.runtime.internal.b_2.c(110734364, composer, new SingleDoseViewContent(this.fragment, view, 0)), composer, 48);
                }
                return y.a;
            }
        }
    }
}
