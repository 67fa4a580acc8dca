/*
 * Keeps four composable lambdas as object fields so each is built once: three take a string and
 * draw it as an indigo duration tag, a grey emergency-medication tag or plain grey body text, and
 * the fourth renders an AuraCard filled with sample aura data.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.misano.core.ext.now
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.timeline.day.DayEvent

/**
 * Singleton composable lambdas used by the aura card.
 */
object ComposableSingletonsAuraCardKt {

    internal val lambda_1: @Composable (String) -> Unit = {
        run {
            TagView(
                text = it,
                color = EpsyTheme.colors.secondaryIndigo20,
                iconId = R.drawable.duration_icon_16_filled_indigo
            )
        }
    }

    /**
     * Same as the duration tag, but grey and with the emergency medication icon.
     */
    internal val lambda_2: @Composable (String) -> Unit = {
        run {
            TagView(
                text = it,
                color = EpsyTheme.colors.neutralGrey50,
                iconId = R.drawable.emergancy_medication_red_16
            )
        }
    }

    internal val lambda_3: @Composable (String) -> Unit = {
        run {
            Text(
                text = it,
                color = EpsyTheme.colors.neutralGrey10,
                style = EpsyTheme.typography.b1
            )
        }
    }

    /**
     * Sample takes its timeStamp from now, uses a multi-line note, sets isReadOnly false and
     * passes an empty click handler.
     */
    internal val lambda_4: @Composable () -> Unit = {
        run {
            AuraCard(
                dayEvent = DayEvent.Aura(
                    id = "123",
                    timeStamp = now,
                    time = "12:44",
                    duration = "1 min 4 sec",
                    notes = "Hera are some notes\nsome of them is very long so i know how it behaves",
                    emergencyMed = "Keppra 200mg"
                ), isReadOnly = false, onClick = {})
        }
    }
}
