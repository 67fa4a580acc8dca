package com.misano.feature.loggingfan.ui.component

import androidx.compose.ui.graphics.Color

/**
 * Immutable holder of three colours.
 *
 * equals and hashCode cover the same three colours; a new colour field must be added to both and
 * to toString. Output of toString has the form
 * "LoggingFanColors(backgroundColor=…, textColor=…, iconColor=…)".
 */
data class LoggingFanColors(
  val backgroundColor: Color,
  val textColor: Color,
  val iconColor: Color,
)
