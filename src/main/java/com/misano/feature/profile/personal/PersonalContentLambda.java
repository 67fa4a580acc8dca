package com.misano.feature.profile.personal;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowRightKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;

import com.misano.feature.profile.ComposeForwarders;

import io.sentry.compose.SentryModifier;

import kotlin.Unit;

import app.symptoms.LocalAppColors;
import app.symptoms.ThemeColors;

/**
 * Two stateless bodies. fillInstance (0) draws a divider and iconInstance (1) draws a tinted icon.
 */
public final class PersonalContentLambda implements kotlin.jvm.functions.Function2 {
    public static final PersonalContentLambda fillInstance = new PersonalContentLambda(0);
    public static final PersonalContentLambda iconInstance = new PersonalContentLambda(1);
    public final int $r8$classId;

    public PersonalContentLambda(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        switch (this.$r8$classId) {
            case 0:
                Composer composerRef = (Composer) obj;
                flags = ((Number) obj2).intValue();
                // Skips recomposition when nothing changed and the composer allows it.
                if ((flags & 3) != 2 || !composerRef.getSkipping()) {
                    Modifier.Companion companion = Modifier.Companion;
                    // The 1.0f is the fraction passed to fillMaxWidth on the base modifier.
                    Modifier modifier = SentryModifier.sentryTag(Modifier.Companion, "<anonymous>").then(SizeKt.fillMaxWidth(companion, 1.0f));
                    Composer composer = composerRef;
                    composer.startReplaceGroup(960523326);
                    ThemeColors colors = (ThemeColors) composer.consume(LocalAppColors.LocalAppColorsState);
                    composer.endReplaceGroup();
                    // The divider colour comes from the theme's dividerColor.
                    ComposeForwarders.horizontalDivider(modifier, colors.dividerColor(), composerRef, 6);
                } else {
                    composerRef.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composerRef2 = (Composer) obj;
                flags = ((Number) obj2).intValue();
                if ((flags & 3) != 2 || !composerRef2.getSkipping()) {
                    ImageVector icon = KeyboardArrowRightKt.getKeyboardArrowRight(Icons.Filled.INSTANCE);
                    Modifier modifier2 = SentryModifier.sentryTag(Modifier.Companion, "<anonymous>");
                    Composer composer2 = composerRef2;
                    composer2.startReplaceGroup(960523326);
                    ThemeColors colors2 = (ThemeColors) composer2.consume(LocalAppColors.LocalAppColorsState);
                    composer2.endReplaceGroup();
                    long tint = colors2.iconColor();
                    // Tint filter (blend mode SrcIn); alignment, scale and alpha are Image's defaults.
                    ImageKt.Image(icon, null, modifier2, Alignment.Companion.getCenter(), ContentScale.Companion.getFit(), 1.0f,
                            ComposeForwarders.tintFilter(tint), composerRef2, 48, 0);
                } else {
                    composerRef2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
