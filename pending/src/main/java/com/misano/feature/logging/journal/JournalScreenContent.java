/*
 * Builds the journal screen as nested composable functions. Kind 1 calls SettingsToggleContent and
 * gives it, as content, a kind 0 instance with the same fragment and view. Kind 0 obtains a
 * NavHostController and passes it to the navigation host call with the "JournalLoggingView" route
 * name. A remembered RouteContentLambda supplies the routes. Both kinds may skip their work when
 * the change flags and the composer check allow it.
 */
package com.misano.feature.logging.journal;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.NavHostController;

import app.navigation.routes.RouteContentLambda;
import app.symptoms.SettingsToggle;
import kotlin.Unit;

public final class JournalScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * Value 0 builds the navigation host; any other value builds the wrapper that embeds a kind 0
     * instance.
     */
    public final int kind;
    public final JournalLoggingFragment fragment;
    public final ComposeView view;

    public JournalScreenContent(JournalLoggingFragment fragment, ComposeView view, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                androidx.compose.runtime.p_2 skippingComposer;
                if ((((Number) b).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.p_2) composer).x()) {
                    skippingComposer.L();
                } else {
                    // The controller is obtained during composition, and it is one of the inputs
                    // that decides whether the route builder is rebuilt.
                    NavHostController lNavHost = androidx.navigation.compose.j_2.l(new androidx.navigation.c0_2[0], composer, 0);
                    androidx.compose.ui.q_2 er = io.sentry.compose.c_2.a("<anonymous>");
                    androidx.compose.runtime.p_2 composer4 = (androidx.compose.runtime.p_2) composer;
                    composer4.S(1230530447);
                    JournalLoggingFragment fragment = this.fragment;
                    boolean fragmentChanged = composer4.h(fragment);
                    ComposeView view = this.view;
                    // Fragment, view and controller are all checked with the non-short-circuit |,
                    // so a change to any one of them produces a new RouteContentLambda.
                    boolean changed = fragmentChanged | composer4.h(view) | composer4.h(lNavHost);
                    Object remembered = composer4.H();
                    if (changed || remembered == androidx.compose.runtime.j_2.a) {
                        // RouteContentLambda with kind 10 captures the fragment, view and
                        // controller, and becomes the last function argument of the host call.
                        remembered = new RouteContentLambda(fragment, 10, view, lNavHost);
                        composer4.c0(remembered);
                    }
                    kotlin.jvm.functions.Function1 obj = (kotlin.jvm.functions.Function1) remembered;
                    composer4.p(false);
                    androidx.navigation.compose.j_2.d(lNavHost, "JournalLoggingView", er, null, null, null, null, null,
                            null, null, obj, composer4, 48, 0, 1020);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                androidx.compose.runtime.p_2 skippingComposer;
                // Same skip test as kind 0: flags whose low two bits equal 2, such as 6, skip only
                // when the composer check passes.
                if ((((Number) b).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.p_2) composer).x()) {
                    skippingComposer.L();
                } else {
                    ComposeView view = this.view;
                    // A new kind 0 JournalScreenContent sharing this fragment and view is created
                    // each time this branch runs, then wrapped as the toggle content.
                    SettingsToggle.SettingsToggleContent(false,
                            androidx.compose.runtime.internal.b_2.c(-525297530, composer, new JournalScreenContent(this.fragment, view, 0)),
                            composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
