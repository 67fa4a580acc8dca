/*
 * Groups a title, value text, percent and Palette as immutable fields.
 */
package com.misano.epsy.core.ui.designsystem.cards

import com.misano.epsy.core.ui.theme.Palette

data class LineData(val title: String, val value: String, val percent: Float, val palette: Palette)
