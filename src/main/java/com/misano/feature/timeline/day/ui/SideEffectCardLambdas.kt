/*
 * Holds two composable lambdas: one renders a given string as body text in the theme's neutral
 * grey, and the other draws a SideEffectCard from a fixed sample side-effect event.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.misano.core.ext.now
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.timeline.day.DayEvent
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.collections.immutable.persistentListOf

/**
 * Container of Compose lambda expressions for the Side Effect card.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object SideEffectCardLambdas {
    /**
     * The text to show is the only argument; the Sentry tag is the same fixed label on every call,
     * not one built from the text.
     */
    val `lambda-1`: @Composable (String) -> Unit = { text: String
        ->
        Text(
            text = text,
            modifier = Modifier.sentryTag("<anonymous>"),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.b1,
        )
    }

    /**
     * All fields are literals apart from timeStamp, taken from now; isReadOnly is false and
     * onClick is empty, so tapping the card does nothing.
     */
    val `lambda-2`: @Composable () -> Unit = {
        SideEffectCard(
            dayEvent = DayEvent.SideEffect(
                id = "123",
                timeStamp = now,
                time = "12:44",
                notes = "Some notes",
                cause = "Medication",
                sideEffects = persistentListOf("Some cause", "Another", "Last cause"),
            ),
            isReadOnly = false,
            onClick = { },
        )
    }
}
