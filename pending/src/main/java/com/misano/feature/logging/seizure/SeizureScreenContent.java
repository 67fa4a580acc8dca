/*
 * Builds the seizure logging screen as composable content. The default case wraps a new case-0
 * instance in SettingsToggleContent. Case 0 creates the NavHostController and a
 * SeizureToastCallback tied to the controller, the compose view and the fragment. It then calls
 * j_2.d with start route "SeizureLoggingView" and a cached RouteContentLambda as its Function1.
 * When the fragment's arguments contain the key "openVideo", case 0 also passes an object built on
 * the controller to d_2.f. Both cases share the same skip check on $changed.
 */
package com.misano.feature.logging.seizure;

import kotlin.jvm.functions.Function2;

import android.os.BaseBundle;

import androidx.compose.runtime.V_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.q_2;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

import kotlin.y;

import app.navigation.routes.RouteContentLambda;
import app.symptoms.SettingsToggle;

/**
 * Seizure logging screen: the navigation host (case 0) and its themed wrapper (other cases).
 */
public final class SeizureScreenContent implements n_2 {
    /**
     * 0 renders the navigation host. Any other value renders the wrapper, which itself builds a
     * case-0 instance, so the nesting stops after one level.
     */
    public final int caseIndex;
    public final SeizureLoggingFragment fragment;
    public final ComposeView composeView;

    public SeizureScreenContent(SeizureLoggingFragment seizureLoggingFragment, ComposeView composeView, int i) {
        this.caseIndex = i;
        this.fragment = seizureLoggingFragment;
        this.composeView = composeView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        switch (this.caseIndex) {
            case 0:
                Composer $composer2 = (Composer) $composer;
                // The body is skipped, with L called instead, only when the low two bits of
                // $changed equal 2 and x() returns true. For example, $changed = 6 gives 6 & 3 =
                // 2, while 7 gives 3 and always renders.
                if ((((Number) $changed).intValue() & 3) != 2 || !((p_2) $composer2).x()) {
                    NavHostController navController = androidx.navigation.compose.j_2.l(new Navigator[0], $composer2, 0);
                    final SeizureLoggingFragment seizureLoggingFragment = this.fragment;
                    SeizureToastCallback toastCallback = new SeizureToastCallback(navController, this.composeView, seizureLoggingFragment);
                    q_2 modifier = io.sentry.compose.c_2.a("<anonymous>");
                    p_2 composer = (p_2) $composer2;
                    composer.S(-144905979);
                    // Uses | rather than ||, so all three checks run on every call even after one
                    // reports true. A change in the fragment, callback or controller rebuilds the
                    // RouteContentLambda.
                    boolean changed = composer.h(seizureLoggingFragment) | composer.f(toastCallback) | composer.h(navController);
                    Object rememberedValue = composer.H();
                    V_2 empty = androidx.compose.runtime.j_2.a;
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new RouteContentLambda(seizureLoggingFragment, 11, toastCallback, navController);
                        composer.c0(rememberedValue);
                    }
                    composer.p(false);
                    androidx.navigation.compose.j_2.d(navController, "SeizureLoggingView", modifier, null, null, null, null, null, null, null, (kotlin.jvm.functions.Function1) rememberedValue, composer, 48, 0, 1020);
                    BaseBundle arguments = seizureLoggingFragment.getArguments();
                    // A null arguments bundle is handled like one without the key, so nothing
                    // further runs. Only the key's presence is checked, not its value.
                    if (arguments != null && arguments.containsKey("openVideo")) {
                        composer.S(-144834426);
                        boolean navChanged = composer.h(navController);
                        Object openVideoEffect = composer.H();
                        // As with the route lambda, this object is rebuilt only when the
                        // controller changes or H returns the empty marker.
                        if (navChanged || openVideoEffect == empty) {
                            openVideoEffect = new SeizureLoggingFragment$onCreateView$1$1$1$2$1(navController, null);
                            composer.c0(openVideoEffect);
                        }
                        composer.p(false);
                        androidx.compose.runtime.d_2.f((n_2) openVideoEffect, composer, y.a);
                    }
                } else {
                    ((p_2) $composer2).L();
                }
                return y.a;
            default:
                Composer $composer3 = (Composer) $composer;
                if ((((Number) $changed).intValue() & 3) != 2 || !((p_2) $composer3).x()) {
                    ComposeView composeView = this.composeView;
                    SettingsToggle.SettingsToggleContent(false, androidx.compose.runtime.internal.b_2.c(-1729014088, $composer3, new SeizureScreenContent(this.fragment, composeView, 0)), $composer3, 48);
                } else {
                    ((p_2) $composer3).L();
                }
                return y.a;
        }
    }
}
