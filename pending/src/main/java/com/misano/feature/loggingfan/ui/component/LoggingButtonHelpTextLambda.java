/*
 * Picks one of two painters from a boolean flag and passes it to d1_2.a, along with a matching
 * content description, a modifier built by E0_2.m with 24, and a theme-based tint. Its three
 * untyped arguments are the flag, the Composer and an int of change flags, and the result is
 * always Unit. The tint depends on SettingsToggle.LocalPreferenceEnabled, and
 * LoggingFanComposableSingletons wraps the shared INSTANCE.
 */
package com.misano.feature.loggingfan.ui.component;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.E0_2;
import androidx.compose.material3.d1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.n_2;
import androidx.compose.ui.Modifier;
import androidx.navigation.Q_2;

import com.google.android.gms.internal.mlkit_vision_common.G_2;

import kotlin.Unit;

import app.symptoms.LocalAppColors;
import app.symptoms.SettingsToggle;
import app.symptoms.ThemeColors;

public final class LoggingButtonHelpTextLambda implements Action3 {
  public static final LoggingButtonHelpTextLambda INSTANCE = new LoggingButtonHelpTextLambda();

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // The casts throw ClassCastException, and the unboxing throws NullPointerException, if the
    // caller passes other types or null.
    boolean helpTextVisible = (Boolean) obj;
    Composer composerRef = (Composer) obj2;
    int changedFlags = ((Number) obj3).intValue();
    // The flag's state is folded in only when the bits worth 2 and 4 are both clear in the
    // incoming flags: 4 is added if g reports a change for helpTextVisible, otherwise 2.
    if ((changedFlags & 6) == 0) {
      changedFlags |= ((ComposerImpl) composerRef).g(helpTextVisible) ? 4 : 2;
    }
    // Example: incoming 16 with g false gives 18, and 18 & 19 = 18, so only x() decides. Incoming
    // 0 with g true gives 4, which fails the test and takes the else branch.
    ComposerImpl composer;
    // Skip recomposition when nothing changed and the composer allows skipping
    if ((changedFlags & 19) == 18 && (composer = (ComposerImpl) composerRef).x()) {
      composer.L();
    } else {
      n_2 modifierCompanion = n_2.c;
      // The two branches differ only in their group keys, painter id and content description, so a
      // change to one branch's tint logic must be repeated in the other.
      if (helpTextVisible) {
        composer = (ComposerImpl) composerRef;
        composer.S(2065219384);
        androidx.compose.ui.graphics.painter.a_2 icon = G_2.d(2131231234, composer, 0);
        Modifier modifier = E0_2.m(modifierCompanion, 24);
        composer.S(278800685);
        boolean preferenceEnabled = (Boolean) composer.k(SettingsToggle.LocalPreferenceEnabled);
        composer.p(false);
        long tint;
        // When the preference is on, Q_2.d computes the tint from the current ThemeColors;
        // otherwise the tint is themeColors.getIconColor() as is.
        if (preferenceEnabled) {
          composer.S(2065491595);
          composer.S(960523326);
          tint = Q_2.d(composer, false, (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState), false);
        } else {
          composer.S(2065574923);
          composer.S(960523326);
          ThemeColors themeColors = (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState);
          composer.p(false);
          tint = themeColors.getIconColor();
          composer.p(false);
        }
        d1_2.a(icon, "Hide logging button help text", modifier, tint, composer, 432, 0);
        composer.p(false);
      } else {
        composer = (ComposerImpl) composerRef;
        composer.S(2065702550);
        androidx.compose.ui.graphics.painter.a_2 icon = G_2.d(2131231472, composer, 0);
        Modifier modifier = E0_2.m(modifierCompanion, 24);
        composer.S(278800685);
        boolean preferenceEnabled = (Boolean) composer.k(SettingsToggle.LocalPreferenceEnabled);
        composer.p(false);
        long tint;
        if (preferenceEnabled) {
          composer.S(2065976683);
          composer.S(960523326);
          tint = Q_2.d(composer, false, (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState), false);
        } else {
          composer.S(2066060011);
          composer.S(960523326);
          ThemeColors themeColors = (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState);
          composer.p(false);
          tint = themeColors.getIconColor();
          composer.p(false);
        }
        d1_2.a(icon, "Show logging button help text", modifier, tint, composer, 432, 0);
        composer.p(false);
      }
    }
    return Unit.INSTANCE;
  }

}
