/*
 * Top bar content for the profile host. On each composition that is not skipped, it reads the
 * current TopBarState from the shared holder and passes its title and actions to G_2.b, together
 * with a HostLambda built from the fragment and the nav controller.
 */
package com.misano.feature.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.d0_2;
import androidx.navigation.NavHostController;

import com.google.android.gms.internal.mlkit_vision_common.G_2;

import kotlin.jvm.functions.Function2;
import host.HostLambda;
import topbar.TopBarState;

import kotlin.Unit;

public final class ProfileHostContent implements Function2 {
    /**
     * Despite its name, this holds the TopBarState holder that ProfileHostBody creates and also
     * hands to the Scaffold content, so both read and share one state.
     */
    public final d0_2 profileState;
    public final ProfileHostFragment fragment;
    public final NavHostController navController;

    public ProfileHostContent(d0_2 profileState, ProfileHostFragment fragment, NavHostController navController) {
        this.profileState = profileState;
        this.fragment = fragment;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // Skips recomposition when nothing changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).x()) {
            composerImpl.L();
        } else {
            G_2.b(((TopBarState) this.profileState.getValue()).title, androidx.compose.runtime.internal.b_2.c(-1586131677, composer, new HostLambda(9, this.fragment, this.navController)), ((TopBarState) this.profileState.getValue()).actions, false, null, composer, 48, 24);
        }
        return Unit.INSTANCE;
    }
}
