package com.misano.epsy.core.ui.designsystem.cards;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.misano.epsy.core.ui.R;
import io.sentry.compose.SentryModifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Draws the card icon image unless the composer can skip.
public final class CardIconContent implements Function2 {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final CardIconContent Instance = new CardIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // skipToGroupEnd() replaces drawing only when changedArg & 3 equals 2 (e.g. 6) and the composer is skipping; 7
        // always draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // drawable and string resource ids
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_card_icon, composer, 0), StringResources_androidKt.stringResource(R.string.card_icon_description, composer, 0), SentryModifier.sentryTag(Modifier.Companion, "<anonymous>"), null, null, 0.0f, null, composer, 0, 124);
        }
        return Unit.INSTANCE;
    }
}
