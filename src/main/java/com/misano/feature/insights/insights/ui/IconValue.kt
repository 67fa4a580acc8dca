/*
 * An InsightsMarker pairing a drawable resource id with a text value, and it prints as Icon(...).
 */
package com.misano.feature.insights.insights.ui

import androidx.annotation.DrawableRes

data class IconValue(
    @DrawableRes val drawable: Int,
    val value: String
) : InsightsMarker {
    override fun toString(): String = "Icon(drawable=$drawable, value=$value)"
}
