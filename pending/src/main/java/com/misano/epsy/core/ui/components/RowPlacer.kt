/*
 * Places every item on one line at y = 0, each starting spacing after the previous item's width.
 * Every array slot must be non-null, or the !! throws.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.ui.layout.Z_2
import androidx.compose.ui.layout.a0

class RowPlacer(
    val placeables: Array<a0?>,
    val spacing: Int
) : Va.k_2 {
    override fun invoke(arg: Any?): Any? {
        val scope = arg as Z_2
        var x = 0
        for (item in placeables) {
            val placeable = item!!
            Z_2.h(scope, placeable, x, 0)
            x += placeable.c + spacing
        }
        return Unit
    }
}
