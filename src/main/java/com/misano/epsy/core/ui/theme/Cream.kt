package com.misano.epsy.core.ui.theme

import androidx.compose.ui.graphics.Color

/** Warm off-white page background of the design-system previews. */
val Cream = Color(0xFFFFF8EE)
