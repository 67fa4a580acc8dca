/*
 * Composable destination bodies for the signup navigation graph, one per variant, each taking an
 * animated scope, a back-stack entry, a composer and a change flag. Every variant first checks the
 * scope and entry through StringHelpers.requireArgs, then draws one screen. The meaning of context
 * depends on variant: variants 0 and 1 cast it to the controller v, while the default casts it to
 * SignupActivityCallbacks. Constructing an instance with a mismatched pair therefore fails with a
 * ClassCastException on the first invoke.
 */
package com.misano.feature.signup;

import Va.p_2;

import app.actions.SettingsNavigationAction;

import androidx.compose.runtime.V_2;
import androidx.navigation.q_2;
import androidx.navigation.v;

import com.misano.epsy.ui.learning.ui.StringHelpers;
import com.misano.feature.signup.ui.SignupScreensKt;

import kotlin.Unit;

public final class SignupNavGraphBuilder implements p_2 {
    public final int variant;
    /**
     * Holds either a controller or SignupActivityCallbacks; only the variant tells which.
     */
    public final Object context;

    public SignupNavGraphBuilder(Object context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.animation.f_2 animatedScope = (androidx.compose.animation.f_2) scopeArg;
                q_2 entry = (q_2) entryArg;
                androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) composerArg;
                StringHelpers.requireArgs((Number) changedArg, animatedScope, "$this$composable", entry, "it");
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) composerRef;
                composer.S(590307101);
                v navController = (v) this.context;
                boolean changed = composer.h(navController);
                Object cached = composer.H();
                V_2 empty = androidx.compose.runtime.j_2.a;
                // Both handlers use separate groups (590307101 and 590309687). Each is rebuilt
                // only when the controller changes or its slot holds j_2.a.
                if (changed || cached == empty) {
                    cached = new SettingsNavigationAction(navController, 29);
                    composer.c0(cached);
                }
                Va.a_2 backAction = (Va.a_2) cached;
                composer.p(false);
                composer.S(590309687);
                boolean changed2 = composer.h(navController);
                Object cached2 = composer.H();
                if (changed2 || cached2 == empty) {
                    // SignupNavigation variant 0 navigates to the Email route, so the start
                    // screen's third argument opens the email step.
                    cached2 = new SignupNavigation(navController, 0);
                    composer.c0(cached2);
                }
                Va.a_2 emailAction = (Va.a_2) cached2;
                composer.p(false);
                SignupScreensKt.SignupStartScreen(backAction, null, emailAction, composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.animation.f_2 animatedScope = (androidx.compose.animation.f_2) scopeArg;
                q_2 entry = (q_2) entryArg;
                androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) composerArg;
                StringHelpers.requireArgs((Number) changedArg, animatedScope, "$this$composable", entry, "it");
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) composerRef;
                composer.S(590337754);
                v navController = (v) this.context;
                boolean changed = composer.h(navController);
                Object cached = composer.H();
                if (changed || cached == androidx.compose.runtime.j_2.a) {
                    // Variant 3 navigates to Password, and EmailStepScreen receives it as its
                    // third argument.
                    cached = new SignupNavigation(navController, 3);
                    composer.c0(cached);
                }
                Va.a_2 passwordAction = (Va.a_2) cached;
                composer.p(false);
                SignupScreensKt.EmailStepScreen(null, null, passwordAction, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.animation.f_2 animatedScope = (androidx.compose.animation.f_2) scopeArg;
                q_2 entry = (q_2) entryArg;
                androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) composerArg;
                StringHelpers.requireArgs((Number) changedArg, animatedScope, "$this$composable", entry, "it");
                // No handlers are remembered here; the callbacks object is passed straight through
                // to SignupFlowScreen.
                SignupScreensKt.SignupFlowScreen((SignupActivityCallbacks) this.context, null, null, composerRef, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
