/*
 * Renders the remediation screen through one Action2 class whose variant picks the body. The
 * container branch creates a variant-0 instance that shares its fragment and state, wraps it with
 * b_2.c, and hands it to h.g along with colours read from LocalAppColors. The inner branch reads
 * the shared boolean state and, only while that state is true, passes a remembered SwitchLambda to
 * H_2.b.
 */
package com.misano.feature.ageverification.remediation;

import androidx.compose.material3.F3_2;
import androidx.compose.material3.h;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.S0;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.internal.b_2;

import com.google.android.gms.internal.mlkit_vision_common.H_2;

import app.dispatch.SwitchLambda;

import functions.Action;
import functions.Action2;

import kotlin.Unit;

import app.symptoms.LocalAppColors;
import app.symptoms.ThemeColors;

// Composable bodies of the remediation screen: variant 0 is the inner content, any other variant the themed container around it.
public final class RemediationContent implements Action2 {
    public final int variant;
    public final CoppaRemediationFragment fragment;
    /**
     * Read as a Boolean by variant 0. The container hands this same object to the inner body it
     * builds, so both read one shared value.
     */
    public final d0_2 sheetVisible;

    public RemediationContent(CoppaRemediationFragment coppaRemediationFragment, d0_2 state, int variant) {
        this.variant = variant;
        this.fragment = coppaRemediationFragment;
        this.sheetVisible = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        d0_2 state = this.sheetVisible;
        CoppaRemediationFragment coppaRemediationFragment = this.fragment;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObject;
                // The composer is asked through x() only when the low two bits of changedFlags
                // equal 2. If x() returns true, L() runs and the method returns without building
                // anything.
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.x()) {
                        composerImpl.L();
                        return unit;
                    }
                }
                // While the state holds false, this branch builds no callback and calls nothing
                // further.
                if (((Boolean) state.getValue()).booleanValue()) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.S(301137477);
                    boolean changed = composerImpl2.f(coppaRemediationFragment);
                    Object remembered = composerImpl2.H();
                    // A new SwitchLambda is stored only when f() reports the fragment as changed
                    // or H() returns j_2.a, so recompositions with the same fragment reuse the
                    // stored callback.
                    if (changed || remembered == j_2.a) {
                        remembered = new SwitchLambda(coppaRemediationFragment, 24);
                        composerImpl2.c0(remembered);
                    }
                    composerImpl2.p(false);
                    H_2.b(0, (Action) remembered, composerImpl2);
                }
                return unit;
            default:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.x()) {
                        composerImpl3.L();
                        return unit;
                    }
                }
                a_2 emptyContent = RemediationComposables.emptyContent;
                // The wrapped body gets variant 0 plus this instance's fragment and state, so it
                // runs the first case when composed.
                a_2 content = b_2.c(901880447, composer2, new RemediationContent(coppaRemediationFragment, state, 0));
                float defaultValue = F3_2.a;
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                composerImpl4.S(960523326);
                S0 colorsLocal = LocalAppColors.LocalAppColorsState;
                // ThemeColors is read three times, each inside its own S/p pair with the same key.
                // The first read gives the container colour; the second and third give the content
                // colour.
                ThemeColors themeColors = (ThemeColors) composerImpl4.k(colorsLocal);
                composerImpl4.p(false);
                long containerColor = themeColors.getContainerColor();
                composerImpl4.S(960523326);
                ThemeColors themeColors2 = (ThemeColors) composerImpl4.k(colorsLocal);
                composerImpl4.p(false);
                long contentColor = themeColors2.getContentColor();
                composerImpl4.S(960523326);
                ThemeColors themeColors3 = (ThemeColors) composerImpl4.k(colorsLocal);
                composerImpl4.p(false);
                // F3_2.f gets the container colour, then the content colour twice. The values 390
                // and 186 go to h.g unchanged.
                h.g(emptyContent, null, content, null, 0.0F, null, F3_2.f(containerColor, contentColor, themeColors3.getContentColor(), composer2), composer2, 390, 186);
                return unit;
        }
    }
}
