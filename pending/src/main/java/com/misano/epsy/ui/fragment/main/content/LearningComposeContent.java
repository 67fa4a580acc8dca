/*
 * Builds the learning screen's composable body for a view and fragment, and each call returns y.a.
 * Kind 0 calls G_2.b with ContentComposables.emptyContent and two composable lambdas:
 * ComposeContent kind 0, which supplies the no-connection action, and ScreenLambda kind 2 for the
 * fragment. Any other kind wraps a new kind 0 instance in SettingsToggleContent.
 */
package com.misano.epsy.ui.fragment.main.content;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.gms.internal.mlkit_vision_common.G_2;

import functions.Action2;

import kotlin.y;

import app.ui.compose.ScreenLambda;

import app.symptoms.SettingsToggle;

public final class LearningComposeContent implements Action2 {

    public final int kind;

    public final ComposeView view;

    public final LearningFragment fragment;

    public LearningComposeContent(ComposeView composeView, LearningFragment learningFragment, int i) {
        this.kind = i;
        this.view = composeView;
        this.fragment = learningFragment;
    }

    @Override // functions.Action2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2) obj;
                androidx.compose.runtime.p_2 composerImpl;
                // Content is built only when the low-two-bits test fails or x() returns false;
                // otherwise L() alone runs.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2) composer).x()) {
                    composerImpl.L();
                } else {
                    // Keys -1674453901 and 123769002 wrap the two lambdas, and b_2.f() fills the
                    // fifth argument, with flags 438 and 8.
                    G_2.b(ContentComposables.emptyContent, androidx.compose.runtime.internal.b_2.c(-1674453901, composer, new ComposeContent(this.view, 0)), androidx.compose.runtime.internal.b_2.c(123769002, composer, new ScreenLambda(this.fragment, 2)), false, androidx.compose.foundation.layout.b_2.f(), composer, 438, 8);
                }
                break;
            }
            default: {
                androidx.compose.runtime.k_2 composer2 = (androidx.compose.runtime.k_2) obj;
                androidx.compose.runtime.p_2 composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (androidx.compose.runtime.p_2) composer2).x()) {
                    composerImpl2.L();
                } else {
                    // The inner kind 0 instance shares this view and fragment and is wrapped under
                    // key 1531844217.
                    SettingsToggle.SettingsToggleContent(false, androidx.compose.runtime.internal.b_2.c(1531844217, composer2, new LearningComposeContent(this.view, this.fragment, 0)), composer2, 48);
                }
                break;
            }
        }
        return y.a;
    }
}
