/*
 * Holds one shared composable lambda that draws the toggle icon for the logging button's help
 * text, given a Boolean telling whether that text is shown. The static field lambda_1 wraps
 * helpToggleIcon once, when the class loads, and getLambda_1$home_release returns it. Each call
 * picks the close or the help drawable, sizes it to 24 dp, colors it from EpsyTheme and passes it
 * to the Material 3 Icon. Replaceable groups around each branch let the composer keep the two
 * icons apart between recompositions.
 */
package com.misano.feature.home.ui.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.misano.epsy.core.ui.R;
import com.misano.epsy.core.ui.theme.EpsyTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$LoggingFanKt {

    /**
     * Single holder instance; callers reach the lambda through the field or the getter below.
     */
    public static final ComposableSingletons$LoggingFanKt INSTANCE = new ComposableSingletons$LoggingFanKt();

    /**
     * The key given here is the same one passed to traceEventStart in helpToggleIcon, which ties
     * this lambda to its trace events.
     */
    public static Function3<Boolean, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1978162233, false, (Function3<Boolean, Composer, Integer, Unit>) ComposableSingletons$LoggingFanKt::helpToggleIcon);

    // Close icon while the help text is shown, help icon otherwise.
    static Unit helpToggleIcon(boolean helpTextShown, Composer composer, int changed) {
        // When the incoming flags do not already settle helpTextShown, the composer is asked
        // whether it differs from the last composition, and the answer is folded into changed.
        if ((changed & 0xe) == 0) {
            changed |= composer.changed(helpTextShown) ? 4 : 2;
        }
        // When the flags match this pattern and the composer can skip, the earlier output is kept
        // and nothing below runs.
        if ((changed & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The trace start and the trace end are guarded by the same check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1978162233, changed, -1, "com.misano.feature.home.ui.component.ComposableSingletons$LoggingFanKt.lambda-1.<anonymous> (LoggingFan.kt:397)");
        }
        if (helpTextShown) {
            // Each branch opens a group with its own key, so flipping helpTextShown replaces the
            // icon's slots instead of reusing the other branch's; every start must reach its end
            // before the branch exits.
            composer.startReplaceableGroup(-644489472);
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_close_white, composer, 0);
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(24));
            long iconColor;
            // Bright-color mode takes NeutralGrey70 and any other mode NeutralGrey30, each read in
            // its own nested group; the else branch repeats the same choice.
            if (EpsyTheme.INSTANCE.getUseBrightColors(composer, EpsyTheme.$stable)) {
                composer.startReplaceableGroup(-644489160);
                iconColor = EpsyTheme.INSTANCE.getColors(composer, EpsyTheme.$stable).getNeutralGrey70_0d7_KjU();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-644489076);
                iconColor = EpsyTheme.INSTANCE.getColors(composer, EpsyTheme.$stable).getNeutralGrey30_0d7_KjU();
                composer.endReplaceableGroup();
            }
            // Accessibility services read the content description, so it names the action a tap
            // performs, here hiding the help text.
            IconKt.Icon_ww6aTOc_3(painter, "Hide logging button help text", modifier, iconColor, composer, 440, 0);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-644488985);
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_help_outline, composer, 0);
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(24));
            long iconColor;
            if (EpsyTheme.INSTANCE.getUseBrightColors(composer, EpsyTheme.$stable)) {
                composer.startReplaceableGroup(-644488672);
                iconColor = EpsyTheme.INSTANCE.getColors(composer, EpsyTheme.$stable).getNeutralGrey70_0d7_KjU();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-644488588);
                iconColor = EpsyTheme.INSTANCE.getColors(composer, EpsyTheme.$stable).getNeutralGrey30_0d7_KjU();
                composer.endReplaceableGroup();
            }
            IconKt.Icon_ww6aTOc_3(painter, "Show logging button help text", modifier, iconColor, composer, 440, 0);
            composer.endReplaceableGroup();
        }
        // Closes the trace before returning; both paths return Unit.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Exposes the shared lambda to the rest of the module.
     */
    public final Function3<Boolean, Composer, Integer, Unit> getLambda_1$home_release() {
        return lambda_1;
    }
}
