/*
 * Two composable bodies for the signup screen that share one fragment and one boolean state.
 * Variant 1 builds the outer layout: it wraps a variant 0 instance of this class, under key
 * 938129522, as the content slot, reads the theme colors, and passes them with SignupLambdas'
 * lambda to h.g. Variant 0, drawn inside it, emits H_2.b with a remembered
 * SignupActivityCallbacks, and only while the state holds true.
 */
package com.misano.feature.signup;

import androidx.compose.material3.F3_2;
import androidx.compose.runtime.S0;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.p_2;

import com.google.android.gms.internal.mlkit_vision_common.H_2;

import kotlin.Unit;

import app.symptoms.LocalAppColors;
import app.symptoms.ThemeColors;

public final class SignupContent implements Va.n_2 {
    public final int variant;
    public final SignupFragment viewModel;
    public final d0_2 isLoading;

    public SignupContent(SignupFragment fragment, d0_2 state, int i) {
        this.variant = i;
        this.viewModel = fragment;
        this.isLoading = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        d0_2 state = this.isLoading;
        SignupFragment signupFragment = this.viewModel;
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) composerArg;
                // Content runs unless the low two bits of changedArg equal 2 and x() returns true;
                // in that case only L() is called.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((p_2) composerRef).x()) {
                    if (((Boolean) state.getValue()).booleanValue()) {
                        p_2 composer = (p_2) composerRef;
                        composer.S(-1144116396);
                        boolean changed = composer.h(signupFragment);
                        Object cached = composer.H();
                        // The callback is remembered under group -1144116396. It is rebuilt only
                        // when h reports that the fragment changed or when the slot still holds
                        // j_2.a, so recompositions reuse one SignupActivityCallbacks.
                        if (changed || cached == androidx.compose.runtime.j_2.a) {
                            cached = new SignupActivityCallbacks(signupFragment, 0);
                            composer.c0(cached);
                        }
                        Va.a_2 action = (Va.a_2) cached;
                        composer.p(false);
                        H_2.b(0, action, composer);
                    }
                    return unit;
                }
                ((p_2) composerRef).L();
                return unit;
            default:
                androidx.compose.runtime.k_2 composerRef2 = (androidx.compose.runtime.k_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((p_2) composerRef2).x()) {
                    androidx.compose.runtime.internal.a_2 lambda = SignupLambdas.composableLambda;
                    // Passing the same fragment and state keeps both variants reading one loading
                    // flag.
                    androidx.compose.runtime.internal.a_2 content = androidx.compose.runtime.internal.b_2.c(938129522, composerRef2, new SignupContent(signupFragment, state, 0));
                    float barHeight = F3_2.a;
                    p_2 composer = (p_2) composerRef2;
                    // The colors are read three times, each inside its own S(960523326)/p(false)
                    // pair. The background comes from the first read, and the contentColor values
                    // from the second and third reads both feed F3_2.f.
                    composer.S(960523326);
                    S0 localColors = LocalAppColors.LocalAppColorsState;
                    ThemeColors colors = (ThemeColors) composer.k(localColors);
                    composer.p(false);
                    long background = colors.backgroundColor();
                    composer.S(960523326);
                    ThemeColors colors2 = (ThemeColors) composer.k(localColors);
                    composer.p(false);
                    long contentColor = colors2.contentColor();
                    composer.S(960523326);
                    ThemeColors colors3 = (ThemeColors) composer.k(localColors);
                    composer.p(false);
                    androidx.compose.material3.h.g(lambda, null, content, null, 0.0f, null, F3_2.f(background, contentColor, colors3.contentColor(), composerRef2), composerRef2, 390, 186);
                    return unit;
                }
                ((p_2) composerRef2).L();
                return unit;
        }
    }
}
