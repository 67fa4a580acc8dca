/*
 * Compose content lambda in which kind picks one of three bodies. Kind 1 wraps a kind 0 body in
 * AppTheme for the same fragment. Kind 0 builds the profile host screen: a nav controller, a
 * remembered TopBarState holder, and a Scaffold whose top bar (ProfileHostContent) and content
 * (ComponentsLambda 12) share that holder and the nav controller. Any other kind reads a UserV2
 * from an R0 state and passes its name to I_2.a.
 */
package com.misano.feature.profile;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.R0;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import com.misano.epsy.core.ui.components.ComponentsLambda;
import com.misano.library.datasource.user.models.UserV2;
import com.google.android.gms.internal.mlkit_vision_common.I_2;

import kotlin.jvm.functions.Function2;
import theme.AppColors;
import theme.AppThemeKt;
import theme.ThemeLocals;
import topbar.TopBarState;

import kotlin.Unit;

public final class ProfileHostBody implements Function2 {
    public final int kind;
    /**
     * This is a ProfileHostFragment for kinds 0 and 1 and an R0 holding a UserV2 for any other
     * kind; a mismatched type fails with ClassCastException at the cast.
     */
    public final Object host;

    public ProfileHostBody(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ComposerImpl skippingComposer;
                // When the low two bits of changed equal 2 and x() allows it, L() skips this body
                // and keeps what the last composition emitted; the same check guards every kind.
                if ((((Number) changed).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).x()) {
                    skippingComposer.L();
                } else {
                    NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.S(-1730930921);
                    Object stateValue = composerImpl.H();
                    // The slot holds j_2.a only before anything is stored, so the TopBarState
                    // holder is created once and stored with c0; later compositions reuse that
                    // holder, and the top bar state survives recomposition.
                    if (stateValue == androidx.compose.runtime.j_2.a) {
                        stateValue = androidx.compose.runtime.d_2.R(new TopBarState(null, null, null, false, 15), V_2.h);
                        composerImpl.c0(stateValue);
                    }
                    d0_2 topBarState = (d0_2) stateValue;
                    composerImpl.p(false);
                    Modifier modifier = io.sentry.compose.c_2.a("<anonymous>");
                    androidx.compose.runtime.internal.a_2 topBar = androidx.compose.runtime.internal.b_2.c(-1513503907, composerImpl, new ProfileHostContent(topBarState, (ProfileHostFragment) this.host, navController));
                    composerImpl.S(960523326);
                    // The Scaffold background colour is taken from the current LocalAppColors
                    // value.
                    AppColors colors = (AppColors) composerImpl.k(ThemeLocals.LocalAppColors);
                    composerImpl.p(false);
                    ScaffoldKt.Scaffold(modifier, topBar, null, null, null, 0, colors.getBackground(), 0L, null, androidx.compose.runtime.internal.b_2.c(-1405149134, composerImpl, new ComponentsLambda(12, navController, topBarState)), composerImpl, 805306416, 445);
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ComposerImpl skippingComposer;
                if ((((Number) changed).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).x()) {
                    skippingComposer.L();
                } else {
                    AppThemeKt.AppTheme(false, androidx.compose.runtime.internal.b_2.c(-154602335, composer, new ProfileHostBody((ProfileHostFragment) this.host, 0)), composer, 48);
                }
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ComposerImpl skippingComposer;
                if ((((Number) changed).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).x()) {
                    skippingComposer.L();
                } else {
                    // A null user and a user with a null name both yield an empty string, so I_2.a
                    // never receives null.
                    UserV2 user = (UserV2) ((R0) this.host).getValue();
                    String name = user != null ? user.getName() : null;
                    if (name == null) {
                        name = "";
                    }
                    I_2.a(name, composer, 0);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
