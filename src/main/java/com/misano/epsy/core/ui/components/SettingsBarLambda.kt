package com.misano.epsy.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import io.sentry.compose.SentryModifier.sentryTag
import theme.ThemeLocals

/**
 * Draws the settings bar's start icon from a single Painter, styled by kind.
 */
class SettingsBarLambda(val painter: Painter, val kind: Int) {

    // kind 0 and 2: icon tinted with the primary icon colour
    // kind 1: 24dp icon tinted with the secondary icon colour
    // other kinds: 24dp image

    @Composable
    operator fun invoke() {
        when (kind) {
            // Kinds 0 and 2 run identical code.
            0, 2 -> {
                val appColors = ThemeLocals.LocalAppColors.current
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.sentryTag("SettingsBar"),
                    tint = appColors.primaryIconTint,
                )
            }
            1 -> {
                // This is the same "SettingsBar" modifier as kind 0, narrowed to 24.
                val appColors = ThemeLocals.LocalAppColors.current
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.sentryTag("SettingsBar").then(Modifier.size(24.dp)),
                    tint = appColors.secondaryIconTint,
                )
            }
            else -> {
                // This kind applies no tint and reads no theme colours.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.sentryTag("SettingsBar").then(Modifier.size(24.dp)),
                )
            }
        }
    }
}
