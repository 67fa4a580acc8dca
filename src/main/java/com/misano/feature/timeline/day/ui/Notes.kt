package com.misano.feature.timeline.day.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * The free-text notes of an event card, in the body style the other cards use for notes.
 */
@Composable
internal fun Notes(notes: String) {
    Text(
        text = notes,
        color = EpsyTheme.colors.neutralGrey10,
        style = EpsyTheme.typography.b1
    )
}
