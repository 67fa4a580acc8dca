/*
 * Supplies composable content for the home screen as a two-argument callback that takes a Composer
 * and an int. An instance with any non-zero id wraps a SettingsToggleContent around a nested
 * instance with id 0. That id-0 instance passes two composable lambdas to G_2.b, one built from
 * the fragment and one from the ComposeView.
 */
package com.misano.epsy.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import callback.Action2;

import com.google.android.gms.internal.mlkit_vision_common.G_2;

import app.symptoms.SettingsToggle;

import kotlin.Unit;

public final class HomeComposeContent implements Action2 {
    public final int switchId;
    public final HomeFragment fragment;
    public final ComposeView composeView;


    public HomeComposeContent(HomeFragment homeFragment, ComposeView composeView, int i) {
        this.switchId = i;
        this.fragment = homeFragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0: {
                Composer composerRef = (Composer) obj;
                // Content is emitted unless the low two bits of the int equal 2 while the composer
                // reports skipping; only in that case does it skip to the group end.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composerRef).getSkipping()) {
                    G_2.b(
                            ComposableLambdaKt.c(1130886264, composerRef, new HomeContentLambda(this.fragment, 0)),
                            ComposableLambdaKt.c(-1581728967, composerRef, new com.misano.epsy.ui.fragment.main.content.ComposeContent(composeView, 1)),
                            null,
                            false,
                            androidx.compose.foundation.layout.b_2.f(),
                            composerRef,
                            54,
                            12);
                } else {
                    ((ComposerImpl) composerRef).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composerRef = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composerRef).getSkipping()) {
                    // Builds a fresh id-0 instance with the same fragment and view, so this branch
                    // renders the case 0 content inside the toggle.
                    SettingsToggle.SettingsToggleContent(false, ComposableLambdaKt.c(222061427, composerRef, new HomeComposeContent(this.fragment, composeView, 0)), composerRef, 48);
                } else {
                    ((ComposerImpl) composerRef).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
