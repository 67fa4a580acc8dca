/*
 * Configures the g_2 builder it is invoked with by writing its fields in place, then returns Unit.
 * Every size except u is a dp amount converted with TypedValue.applyDimension and then passed to
 * SheetComposables.roundFloatToInt. Each conversion uses Resources.getSystem() display metrics,
 * which carry the device's default density rather than any per-context configuration. The
 * constructor's backgroundColor goes through E_2.H. The two providers are handed to a
 * LambdaDispatcher that is wrapped in m_2.
 */
package com.misano.epsy.core.ui.designsystem.tooltips

import functions.Action
import functions.Action1
import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.ui.graphics.E_2
import app.actions.LambdaDispatcher
import app.ui.sheet.SheetComposables
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.g_2
import com.skydoves.balloon.m_2

class TooltipBalloonBuilder(val backgroundColor: Long, val textProvider: Action, val iconProvider: Action) : Action1 {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as g_2

        // At density 2.0, applyDimension turns 18 dp into 36f, and roundFloatToInt makes that the
        // value stored in n.
        builder.n =
            SheetComposables.roundFloatToInt(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    18f,
                    Resources.getSystem().displayMetrics,
                ),
            )
        builder.o = 1f
        builder.p = ArrowPositionRules.ALIGN_ANCHOR
        builder.m = true

        // b and d get the same value, computed with Int.MIN_VALUE as the dp amount, so
        // applyDimension returns a negative float for any positive density before it is rounded.
        builder.b =
            SheetComposables.roundFloatToInt(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    Int.MIN_VALUE.toFloat(),
                    Resources.getSystem().displayMetrics,
                ),
            )
        builder.d =
            SheetComposables.roundFloatToInt(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    Int.MIN_VALUE.toFloat(),
                    Resources.getSystem().displayMetrics,
                ),
            )

        // e, f, g, h, j and i all get 16 dp converted the same way; at density 2.0 applyDimension
        // yields 32f for each.
        builder.e =
            SheetComposables.roundFloatToInt(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics,
                ),
            )
        builder.f =
            SheetComposables.roundFloatToInt(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics,
                ),
            )

        builder.g =
            SheetComposables.roundFloatToInt(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics,
                ),
            )
        builder.h =
            SheetComposables.roundFloatToInt(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics,
                ),
            )

        builder.j =
            SheetComposables.roundFloatToInt(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics,
                ),
            )
        builder.i =
            SheetComposables.roundFloatToInt(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics,
                ),
            )

        builder.B =
            SheetComposables.roundFloatToInt(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    Resources.getSystem().displayMetrics,
                ),
            )

        // Unlike B above, u keeps the unrounded float from applyDimension, such as 16f at density
        // 2.0.
        builder.u =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                Resources.getSystem().displayMetrics,
            )
        builder.t = E_2.H(backgroundColor)
        // The dispatcher gets selector 7 with textProvider and iconProvider in that order, and D
        // holds the m_2 that wraps it.
        builder.D =
            m_2(
                LambdaDispatcher(
                    7,
                    textProvider,
                    iconProvider,
                ),
            )
        return Unit
    }
}
