/*
 * Copies a theme Palette into LoggingFanColors one field at a time; mainColor becomes the
 * background, and the other three keep their names.
 */
@file:JvmName("LoggingFanColorsKt")

package com.misano.feature.home.ui.component

import androidx.compose.runtime.Composable
import com.misano.epsy.core.ui.theme.Palette

/**
 * Being composable, this can only be called during composition.
 */
@Composable
fun loggingFanColorsFor(
    palette: Palette
): LoggingFanColors =
    LoggingFanColors(
        backgroundColor = palette.mainColor,
        textColor = palette.textColor,
        borderColor = palette.borderColor,
        iconColor = palette.iconColor
    )
