/*
 * Label text paired with a drawable resource id for its icon.
 */
package com.misano.feature.timeline.day

import androidx.annotation.DrawableRes

data class Tag(
    val text: String,
    @DrawableRes val iconId: Int,
)
