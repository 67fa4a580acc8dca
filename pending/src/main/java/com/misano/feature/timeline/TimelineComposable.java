/*
 * Builds the timeline screen as a Compose lambda, and the index picks what it does. Index 0 calls
 * i2.a with a top-bar lambda, a content lambda and a background color from the theme. Any other
 * index wraps a fresh index-0 instance inside SettingsToggle.SettingsToggleContent. On the index-0
 * path, one d0_2 object holding a ScaffoldViewState goes to both ComposeScreenLambda (top bar) and
 * ScreenContentLambda (content), so the two share it. The content lambda also gets the
 * navHostController value, the fragment and the ComposeView.
 */
package com.misano.feature.timeline;

import androidx.compose.material3.i2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.runtime.internal.b_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.q_2;
import androidx.navigation.L_2;
import androidx.navigation.c0_2;

import app.actions.ScreenContentLambda;
import kotlin.Unit;
import scaffold.ScaffoldViewState;
import app.ui.compose.ComposeScreenLambda;
import app.symptoms.LocalAppColors;
import app.symptoms.SettingsToggle;
import app.symptoms.ThemeColors;

public final class TimelineComposable implements functions.Action2 {
    /**
     * 0 selects the screen-building branch, and every other value selects the wrapper branch.
     */
    public final int index;
    public final TimelineFragment fragment;
    public final ComposeView composeView;

    public TimelineComposable(TimelineFragment timelineFragment, ComposeView composeView, int i) {
        this.index = i;
        this.fragment = timelineFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int num = ((Number) obj2).intValue();
                // The low two bits of the int argument decide whether to skip. With num = 6, 6 & 3
                // = 2, so if x() is also true only L() runs and nothing is built. With num = 7, 7
                // & 3 = 3, so the content is always built.
                if ((num & 3) == 2 && ((ComposerImpl) composer).x()) {
                    ((ComposerImpl) composer).L();
                } else {
                    L_2 navHostController = androidx.navigation.compose.j_2.l(new c0_2[0], composer, 0);
                    ((ComposerImpl) composer).S(430046121);
                    Object next = ((ComposerImpl) composer).H();
                    // A new ScaffoldViewState is created and stored with c0 only when H() returns
                    // the j_2.a sentinel; otherwise the object H() returned is used as it is.
                    if (next == androidx.compose.runtime.j_2.a) {
                        next = androidx.compose.runtime.d_2.R(new ScaffoldViewState(null, null, null, false, 15), androidx.compose.runtime.V_2.h);
                        ((ComposerImpl) composer).c0(next);
                    }
                    d0_2 mutableState = (d0_2) next;
                    ((ComposerImpl) composer).p(false);
                    q_2 modifier = io.sentry.compose.c_2.a("<anonymous>");
                    a_2 topBar = b_2.c(838442717, composer, new ComposeScreenLambda(14, mutableState, this.fragment));
                    ((ComposerImpl) composer).S(960523326);
                    // The container color comes from the ThemeColors held in LocalAppColorsState,
                    // and it is passed as the seventh argument to i2.a.
                    long containerColor = ((ThemeColors) ((ComposerImpl) composer).k(LocalAppColors.LocalAppColorsState)).backgroundColor();
                    ((ComposerImpl) composer).p(false);
                    i2.a(modifier, topBar, null, null, null, 0, containerColor, 0L, null, b_2.c(2012795112, composer, new ScreenContentLambda(navHostController, this.fragment, this.composeView, mutableState, 8)), composer, 805306416, 445);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int num2 = ((Number) obj2).intValue();
                if ((num2 & 3) == 2 && ((ComposerImpl) composer2).x()) {
                    ((ComposerImpl) composer2).L();
                } else {
                    ComposeView composeView = this.composeView;
                    // The nested instance is given index 0 so that it takes the screen branch; if
                    // it kept a nonzero index, invoking it would only wrap again.
                    TimelineComposable content = new TimelineComposable(this.fragment, composeView, 0);
                    SettingsToggle.SettingsToggleContent(false, b_2.c(441037593, composer2, content), composer2, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
