package com.misano.feature.profile.interests;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.misano.feature.profile.ComposeForwarders;

import io.sentry.compose.SentryModifier;

import kotlin.Unit;

import theme.AppTypography;
import app.symptoms.LocalAppColors;
import theme.TextStylesKt;
import app.symptoms.ThemeColors;

/**
 * Stateless body, shared through one instance, that draws the interests title text.
 */
public final class InterestsTitleLambda implements kotlin.jvm.functions.Function2 {
    public static final InterestsTitleLambda instance = new InterestsTitleLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composerRef = (Composer) obj;
        // Skips recomposition when nothing changed and the composer allows it.
        if ((((Number) obj2).intValue() & 3) != 2 || !composerRef.getSkipping()) {
            // The text comes from a string resource. Its style is typography body1 and its colour
            // is the theme textColor.
            String title = StringResources_androidKt.stringResource(2132017631, composerRef, 0);
            Composer composer = composerRef;
            composer.startReplaceGroup(708675459);
            AppTypography typography = (AppTypography) composer.consume(TextStylesKt.LocalTextStyles);
            composer.endReplaceGroup();
            TextStyle textStyle = typography.getBody1();
            composer.startReplaceGroup(960523326);
            ThemeColors colors = (ThemeColors) composer.consume(LocalAppColors.LocalAppColorsState);
            composer.endReplaceGroup();
            long textColor = colors.textColor();
            // Besides the title, modifier, colour and style, every argument takes its default.
            ComposeForwarders.text(title, SentryModifier.sentryTag(Modifier.Companion, "<anonymous>"), textColor, textStyle, composerRef, 0);
        } else {
            composerRef.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
