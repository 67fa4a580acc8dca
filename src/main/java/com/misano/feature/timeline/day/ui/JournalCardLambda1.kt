/*
 * Composable lambda that shows its String argument as Text, using the theme's neutralGrey10 color
 * and b1 style.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.misano.epsy.core.ui.theme.EpsyTheme

internal val JournalCardLambda1: @Composable (String) -> Unit = {
    Text(text = it, color=EpsyTheme.colors.neutralGrey10, style = EpsyTheme.typography.b1)
}
