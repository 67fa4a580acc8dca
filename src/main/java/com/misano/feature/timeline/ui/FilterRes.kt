/*
 * Pairs a string resource id and a drawable resource id with the color used to draw one filter.
 */
package com.misano.feature.timeline.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

data class FilterRes(@StringRes val textId: Int, @DrawableRes val iconId: Int, val color: Color)
