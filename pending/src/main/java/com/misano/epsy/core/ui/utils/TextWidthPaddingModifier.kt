/*
 * Pads a modifier by the measured width of text plus extraPadding. The text is laid out once
 * through J_2.a with the measurer from D_2.m, and its pixel width is cached in the composer slot.
 * On each call that width goes through density.toDp, extraPadding is added, and the sum is passed
 * to E0_2.r.
 */
package com.misano.epsy.core.ui.utils

import functions.Action3
import androidx.compose.foundation.layout.E0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.a0
import androidx.compose.ui.text.D_2
import androidx.compose.ui.text.J_2
import androidx.compose.ui.text.L_2
import units.UnitDensity

class TextWidthPaddingModifier(val text: String, val textStyle: L_2, val extraPadding: Float) : Action3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val composerArg = p2 as k_2
        (p3 as Number).toInt()
        val composer = composerArg as p_2
        composer.S(1252707012)
        val localValue = composer.k(a0.f)
        val density = localValue as UnitDensity
        val measurer = D_2.m(composer)
        composer.S(-949565125)
        var remembered = composer.H()
        // The slot is filled only when empty, and text and textStyle are not compared, so the
        // first measured width is reused on later calls.
        if (remembered == j_2.a) {
            val layoutResult = J_2.a(measurer, text, textStyle)
            // The width sits in the upper 32 bits of the packed size
            val textWidthPx = layoutResult.c shr 32
            remembered = Integer.valueOf(textWidthPx.toInt())
            composer.c0(remembered)
        }
        val intValue1 = (remembered as Number).toInt()
        composer.p(false)
        val outerPadding = density.toDp(intValue1) + extraPadding
        val result = E0_2.r(
            modifier,
            outerPadding,
            0.0f,
            2
        )
        composer.p(false)
        return result
    }
}
