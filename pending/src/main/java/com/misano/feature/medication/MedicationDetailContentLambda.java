/*
 * Composes the medication detail screen for a ComposeView hosted by MedicationDetailHostFragment,
 * with $kind choosing its role. Any kind other than 0 is the outer layer: it wraps a kind-0
 * instance, built from the same view and fragment, as the content of
 * SettingsToggle.SettingsToggleContent. Kind 0 gets a NavHostController and reads the app
 * ThemeColors. It then passes i2.a a top bar built from ComposeContent and a body built from
 * MedicationDetailContent.
 */
package com.misano.feature.medication;

import functions.Action2;

import androidx.compose.material3.i2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.j_2;

import com.misano.epsy.ui.fragment.main.content.ComposeContent;

import kotlin.Unit;

import app.symptoms.LocalAppColors;
import app.symptoms.SettingsToggle;
import app.symptoms.ThemeColors;

public final class MedicationDetailContentLambda implements Action2 {
  public final int $kind;
  public final ComposeView composeView;
  public final MedicationDetailHostFragment fragment;

  public MedicationDetailContentLambda(ComposeView composeView, MedicationDetailHostFragment medicationDetailHostFragment, int kind) {
    this.$kind = kind;
    this.composeView = composeView;
    this.fragment = medicationDetailHostFragment;
  }

  @Override public final Object invoke(Object obj, Object obj2) {
    switch (this.$kind) {
      case 0:
        Composer composerRef = (Composer) obj;
        ComposerImpl composer;
        // For flags with (flags & 3) == 2 the outcome rests on x(); for flags ending in 0, 1 or 3
        // the else branch always runs.
        if ((((Number) obj2).intValue() & 3) == 2 && (composer = (ComposerImpl) composerRef).x()) {
          composer.L();
        } else {
          NavHostController navHostController = j_2.l(new Navigator[0], composerRef, 0);
          Modifier modifier = io.sentry.compose.c_2.a("<anonymous>");
          ComposeView composeView = this.composeView;
          androidx.compose.runtime.internal.a_2 topBar = androidx.compose.runtime.internal.b_2.c(-1986927423, composerRef, new ComposeContent(composeView, 3));
          ComposerImpl composer2 = (ComposerImpl) composerRef;
          composer2.S(960523326);
          ThemeColors themeColors = (ThemeColors) composer2.k(LocalAppColors.LocalAppColorsState);
          composer2.p(false);
          // The same navHostController obtained above is handed to MedicationDetailContent, and
          // the background color comes from the ThemeColors just read.
          i2.a(modifier, topBar, null, null, null, 0, themeColors.getBackgroundColor(), 0L, null, androidx.compose.runtime.internal.b_2.c(-1970122996, composerRef, new MedicationDetailContent(navHostController, composeView, fragment)), composerRef, 805306416, 445);
        }
        return Unit.INSTANCE;

      default:
        Composer composerRef2 = (Composer) obj;
        ComposerImpl composer3;
        if ((((Number) obj2).intValue() & 3) == 2 && (composer3 = (ComposerImpl) composerRef2).x()) {
          composer3.L();
        } else {
          // Each pass through this branch creates a new kind-0 lambda from this instance's view
          // and fragment and hands it to b_2.c under a fixed key.
          SettingsToggle.SettingsToggleContent(false, androidx.compose.runtime.internal.b_2.c(1915807229, composerRef2, new MedicationDetailContentLambda(this.composeView, this.fragment, 0)), composerRef2, 48);
        }
        return Unit.INSTANCE;
    }

  }
}
