/*
 * Holds one donut entry: icon resource, total text, and slice percent.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.annotation.DrawableRes

data class DonutData(@param:DrawableRes val icon: Int, val totalString: String, val percent: Float)
