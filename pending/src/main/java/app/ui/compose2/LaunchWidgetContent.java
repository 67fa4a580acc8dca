/*
 * Draws a text label for a Glance widget, bound to an action built from LaunchAppAction.class and
 * an empty parameter list. The label uses a fixed ColorPair, a 14.0F size value and d_2(700), over
 * a shared modifier. drawLaunchLabel opens a composer group under a fixed key and decides from the
 * flags and the text whether it may skip drawing. It then registers a LabelComposable so the
 * composer can call it again. widgetModifier is built once in the static block and reused by every
 * call.
 */
package app.ui.compose2;

import app.units.InsightTextHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.t0_2;
import androidx.glance.appwidget.x;
import androidx.glance.t_2;
import androidx.glance.text.i_2;
import androidx.glance.v;

import app.symptoms.ConsentProvidedEvent;
import app.symptoms.Palette;

import aws.sdk.kotlin.services.s3.serde.r_2;

import colors.ColorPair;

import com.misano.feature.medicationwidget.ui.action.LaunchAppAction;
import com.google.android.gms.internal.mlkit_vision_common.V2_2;

import parameters.ParameterPair;

import specs.IntSpec;

import java.util.Arrays;

public abstract class LaunchWidgetContent {
    public static final v widgetModifier;

    public static final void drawLaunchLabel(String text, Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(-372715500);
        int changedFlags = flags;
        // When bits 6 of the incoming flags are clear, the composer is asked via f(text): 4 is
        // ORed when it returns true, 2 otherwise. Example: flags 0 with f returning false gives 2.
        if ((flags & 6) == 0) {
            changedFlags = flags | (composerImpl.f(text) ? 4 : 2);
        }

        ComposerImpl activeComposer;
        // Skipping needs both the low two bits equal to 2 and x() returning true, in which case
        // L() is called and nothing is drawn. Example: changedFlags 2 may skip, while 4 gives 0
        // under the mask and always draws.
        if ((changedFlags & 3) == 2 && composerImpl.x()) {
            composerImpl.L();
            activeComposer = composerImpl;
        } else {
            androidx.glance.appwidget.action.g_2 launchAction = new androidx.glance.appwidget.action.g_2(LaunchAppAction.class, r_2.a(Arrays.copyOf(new ParameterPair[0], 0)));
            activeComposer = composerImpl;
            // Only the text bits of changedFlags (mask 14) are forwarded, ORed with a fixed 3456.
            androidx.glance.g_2.a(text, launchAction, widgetModifier, true, new i_2(new ColorPair(ConsentProvidedEvent.K, Palette.K), new InsightTextHolder(V2_2.f(14.0F, 4294967296L)), new androidx.glance.text.d_2(700), new androidx.glance.text.c_2(), new androidx.glance.text.e_2(), new androidx.glance.text.f_2(), 64), null, 0, composerImpl, changedFlags & 14 | 3456, 96);
        }

        // r() may return null, and then no restart lambda is set. The lambda keeps the original
        // flags, not changedFlags, so the text check runs again on restart.
        t0_2 scope = activeComposer.r();
        if (scope != null) {
            scope.d = new LabelComposable(text, flags, 0);
        }

    }

    static {
        v base = androidx.glance.layout.d_2.g(androidx.glance.layout.d_2.o(t_2.a));
        int backgroundRes = 2131230966;
        // d combines the base modifier with an a_2 built from backgroundRes; the result is then
        // extended with an x holding IntSpec(130).
        v updated = androidx.glance.g_2.d(
                base,
                new androidx.glance.a_2(backgroundRes),
                null,
                6
        );
        IntSpec tint = new IntSpec(130);
        widgetModifier = updated.d(new x(tint));
    }
}
