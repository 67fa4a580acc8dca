/*
 * Builds the learning search screen in two nested steps selected by kind. Any non-zero kind
 * applies AppTheme around a new kind-0 instance for the same fragment and view. Kind 0 passes i2.a
 * a modifier and a content lambda that renders SwitchedContentLambda with selector 2 for that
 * fragment and view. An instance built directly with kind 0 renders without the AppTheme step.
 */
package com.misano.epsy.ui.learning.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.i2;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;

import functions.Action2;

import theme.AppTheme;

import com.misano.epsy.core.ui.components.SwitchedContentLambda;

public final class LearningSearchScreenContent implements Action2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int kind;
    public final LearningSearchFragment fragment;
    public final ComposeView composeView;

    public LearningSearchScreenContent(LearningSearchFragment fragment, ComposeView view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        composeView = view;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    androidx.compose.runtime.p_2 composerImpl;
                    // When the low two bits of the second argument are 2 and x() is true, only L()
                    // runs, and neither the modifier nor the content lambda is built.
                    if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        androidx.compose.ui.q_2 modifier = io.sentry.compose.c_2.a("<anonymous>");
                        ComposeView composeView = this.composeView;
                        LearningSearchFragment fragment = this.fragment;
                        // The eight arguments between the modifier and the content lambda are all
                        // null or zero. Only the modifier and the SwitchedContentLambda-based
                        // lambda carry data from this instance.
                        i2.a(modifier, null, null, null, null, 0, 0L, 0L, null,
                                androidx.compose.runtime.internal.b_2.c(-1932135520, composer,
                                new SwitchedContentLambda(2, fragment, composeView)), composer, 805306368, 511);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    androidx.compose.runtime.p_2 composerImpl;
                    if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        ComposeView composeView = this.composeView;
                        LearningSearchFragment fragment = this.fragment;
                        // The inner instance is created with kind 0, so this branch cannot recurse
                        // into itself. false and 48 are passed to AppTheme.apply unchanged.
                        AppTheme.apply(false, androidx.compose.runtime.internal.b_2.c(-212842161, composer,
                                new LearningSearchScreenContent(fragment, composeView, 0)), composer, 48);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
