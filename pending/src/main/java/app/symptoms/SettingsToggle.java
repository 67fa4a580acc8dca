/*
 * Sets up the theme around a content lambda. The darkMode flag picks three things together: the
 * ThemeColors, the ColorPalette and the BookmarkAnimation. The ten TextStyles become one
 * TextStyleSet. A Boolean comes from the brightColorsFlow of a UiPreferences built from the
 * Android Context. All five values are supplied in one call through their keys, and content runs
 * wrapped in a ContentLambda. The tint classes later read LocalPreferenceEnabled and
 * LocalAppColorsState back as a Boolean and as ThemeColors.
 */
package app.symptoms;

import android.content.Context;

import androidx.compose.runtime.R0;
import androidx.compose.runtime.S0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.t0_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.misano.core.preferences.UiPreferences;
import com.misano.epsy.ui.learning.ui.CompositionLocalDefaults;
import com.misano.feature.insights.insights.ui.component.ThemeRestartLambda;
import com.misano.feature.timeline.ContentLambda;

public abstract class SettingsToggle {

    /**
     * The tint classes cast this value to Boolean and unbox it, so whatever is supplied here must
     * be a non-null Boolean.
     */
    public static final S0 LocalPreferenceEnabled = new S0(new CompositionLocalDefaults(22));

    public static final void SettingsToggleContent(boolean darkMode, androidx.compose.runtime.internal.a_2 content,
                                             Composer $composer, int $changed) {

        p_2 c = (p_2) $composer;
        c.U(-1911586983);

        // change flags of the two parameters
        int $dirty;
        // When both bits of mask 6 in $changed are clear, value 2 is ORed in; otherwise $changed
        // is kept. Example: $changed 0 gives $dirty 2.
        if (($changed & 6) == 0) {
            $dirty = $changed | 2;
        } else {
            $dirty = $changed;
        }

        // For content, 32 or 16 is ORed in, chosen by c.h(content), but only when mask 0x30 is
        // clear. Then only the bits 0x13 are compared with 18. Example with $changed 0: if c.h
        // gives true, 2|32 is 34 and 34 & 0x13 is 2, so this branch is skipped. If c.h gives
        // false, 2|16 is 18, which matches, and c.x() decides. The combined value is never stored
        // back into $dirty.
        if (((($changed & 0x30) == 0 ? $dirty | (c.h(content) ? 32 : 16) : $dirty) & 0x13) == 18 && c.x()) {
            c.L();
        } else {
            c.N();
            // The incoming darkMode is kept only when bit value 1 of $changed is set and c.w() is
            // false. On every other path it is overwritten by f_2.o(c), so the caller's value is
            // ignored there.
            if (($changed & 1) != 0 && !c.w()) {
                c.L();
            } else {
                darkMode = androidx.compose.foundation.f_2.o(c);
            }
            c.q();
            Context context = (Context) c.k(AndroidCompositionLocals_androidKt.b);

            c.S(771427874);
            Object rememberedValue = c.H();

            // A new UiPreferences is built and passed to c.c0 only when c.H() returns j_2.a.
            // Otherwise the returned object is used as it is and must be a UiPreferences, given
            // the cast below.
            if (rememberedValue == androidx.compose.runtime.j_2.a) {
                rememberedValue = new UiPreferences(context);
                c.c0(rememberedValue);
            }

            c.p(false);
            UiPreferences preferences = (UiPreferences) rememberedValue;
            // These three ternaries and the one for tints all follow darkMode. Changing one alone
            // would mix dark and light choices.
            ThemeColors palette = darkMode ? ConsentProvidedEvent.INSTANCE : Palette.INSTANCE;
            ColorPalette spacing = darkMode ? DarkPalette.INSTANCE : LightPalette.INSTANCE;
            // The getValue result of this state is what LocalPreferenceEnabled receives below.
            // That is the flag every tint class branches on.
            R0 preference = androidx.compose.runtime.d_2.w(
                    preferences.brightColorsFlow, Boolean.FALSE, null, c, 48, 2
            );
            // Arguments follow TextStyleSet's constructor order. TextStyles.typography and its
            // three derived styles are not included.
            TextStyleSet textStyles = new TextStyleSet(
                    TextStyles.headlineLarge,
                    TextStyles.headlineMedium,
                    TextStyles.headlineSmall,
                    TextStyles.bodyLarge,
                    TextStyles.labelLarge,
                    TextStyles.bodyMedium,
                    TextStyles.labelMedium,
                    TextStyles.bodySmall,
                    TextStyles.caption,
                    TextStyles.captionSmall
            );
            BookmarkAnimation tints = darkMode ? BookmarkAnimation.ON_DARK : BookmarkAnimation.ON;

            // All five keys are supplied in one array. ContentLambda receives content and the
            // darkMode value as it stands after any overwrite above.
            androidx.compose.runtime.d_2.b(
                    new s0_2[]{
                            LocalAppColors.LocalAppColorsState.a(palette),
                            LocalSpacing.LocalSpacingState.a(spacing),
                            LocalPreferenceEnabled.a((Boolean) preference.getValue()),
                            TextStyles.LocalTextStyles.a(textStyles),
                            LocalTints.LocalTintsState.a(tints)
                    },
                    androidx.compose.runtime.internal.b_2.c(
                            -1507663207, c, new ContentLambda(1, content, darkMode)),
                    c,
                    56
            );


        }

        // When c.r() returns null, nothing is stored. Otherwise d gets a ThemeRestartLambda with
        // the possibly overwritten darkMode, content and the original $changed.
        t0_2 updateScope = c.r();
        if (updateScope != null) {
            updateScope.d = new ThemeRestartLambda(darkMode, content, $changed);
        }
    }
}
