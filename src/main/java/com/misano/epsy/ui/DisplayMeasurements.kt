package com.misano.epsy.ui

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Converts layout sizes given in dp to pixels for the device's display, for the APIs that take
 * pixels (a bottom sheet's peek height, a card's elevation).
 */
object DisplayMeasurements {
    @JvmStatic
    fun convertDpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).roundToInt()
}
