/*
 * Returns a modifier built from the Modifier argument and the stored value, with the branch chosen
 * by variant. Variant 0 passes 1f and CornerShapes.rounded(8) to f_2.g, and variant 1 passes 2f
 * and CornerShapes.circle to the same call. Variants 2 and 3 run identical code that passes E_2.a
 * to f_2.f. Any other variant casts the argument to a different type, sets its m field from
 * b_2(value) and returns Unit.
 */
package com.misano.epsy.core.ui.designsystem.cards

import functions.Action1
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.E_2
import androidx.compose.ui.graphics.T_2
import shapes.CornerShape
import shapes.CornerShapes

class CardShapeLambda(val value: Long, val variant: Int) : Action1 {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val modifier = p1 as Modifier
                val shape: CornerShape = CornerShapes.rounded(8)
                return androidx.compose.foundation.f_2.g(modifier, 1f, value, shape)
            }
            1 -> {
                val modifier = p1 as Modifier
                val shape = CornerShapes.circle
                return androidx.compose.foundation.f_2.g(modifier, 2f, value, shape)
            }
            2 -> {
                val modifier = p1 as Modifier
                val brush: T_2 = E_2.a
                return androidx.compose.foundation.f_2.f(modifier, value, brush)
            }
            3 -> {
                val modifier = p1 as Modifier
                val brush: T_2 = E_2.a
                return androidx.compose.foundation.f_2.f(modifier, value, brush)
            }
            else -> {
                val request = p1 as aws.smithy.kotlin.runtime.auth.awssigning.e_2
                request.m = kotlin.time.b_2(value)
                return Unit
            }
        }
    }
}
