/*
 * Supplies the composable body that shows the single device dose logging navigation host. The
 * themed kind passes AppTheme a composable, wrapped by b_2.c, that holds a fresh kind 0 instance
 * of this class, so one call runs the theme and then the host. The kind 0 body gets a navigation
 * controller from j_2.l. It passes that controller to j_2.d together with the route string, a
 * modifier named "<anonymous>" and a Function1 graph builder that LambdaDispatcher makes from the
 * fragment and the compose view.
 */
package com.misano.feature.logging.singledevicedose;

import app.actions.LambdaDispatcher;

import androidx.compose.runtime.p_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.q_2;
import androidx.navigation.L_2;
import androidx.navigation.c0_2;

import kotlin.Unit;

import theme.ThemeKt;

/* Kind 0 hosts the navigation graph; any other kind wraps that host in the app theme. */
public final class SingleDeviceDoseNavHost implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the host body; every other value, negatives included, selects the themed body.
     */
    public final int kind;
    public final SingleDeviceDoseLoggingFragment fragment;
    public final ComposeView composeView;

    public SingleDeviceDoseNavHost(SingleDeviceDoseLoggingFragment fragment, ComposeView composeView, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object composerRef, Object changedFlags) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRef;
                    p_2 composerImpl;
                    // Skips drawing by calling L() only when the low two bits of changedFlags are
                    // 2 and x() returns true. For example, flags 6 gives 6 & 3 = 2 and can skip,
                    // while flags 4 gives 0 and always draws.
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (p_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        L_2 navController = androidx.navigation.compose.j_2.l(new c0_2[0], composer, 0);
                        q_2 modifier = io.sentry.compose.c_2.a("<anonymous>");
                        p_2 hostComposer = (p_2) composer;
                        hostComposer.S(299507554);
                        SingleDeviceDoseLoggingFragment fragment = this.fragment;
                        boolean fragmentChanged = hostComposer.h(fragment);
                        ComposeView composeView = this.composeView;
                        boolean anyChanged = fragmentChanged | hostComposer.h(composeView);
                        Object remembered = hostComposer.H();
                        // The graph builder is rebuilt only when fragment or composeView changed
                        // or nothing was stored; the | above always runs h on both.
                        if (anyChanged || remembered == androidx.compose.runtime.j_2.a) {
                            remembered = new LambdaDispatcher(22, fragment, composeView);
                            hostComposer.c0(remembered);
                        }
                        kotlin.jvm.functions.Function1 graphBuilder = (kotlin.jvm.functions.Function1) remembered;
                        hostComposer.p(false);
                        androidx.navigation.compose.j_2.d(navController, "SingleDeviceDoseLoggingView", modifier, null, null, null, null,
                                null, null, null, graphBuilder, hostComposer, 48, 0, 1020);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRef;
                    p_2 composerImpl;
                    if ((((Number) changedFlags).intValue() & 3) == 2 && (composerImpl = (p_2) composer).x()) {
                        composerImpl.L();
                    } else {
                        ComposeView composeView = this.composeView;
                        ThemeKt.AppTheme(false, androidx.compose.runtime.internal.b_2.c(1197447490, composer,
                                new SingleDeviceDoseNavHost(this.fragment, composeView, 0)), composer, 48);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
