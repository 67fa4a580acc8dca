/*
 * Builds a composed modifier from a remembered d_2.R state seeded with DpValue(paddingDp) and a
 * remembered LambdaDispatcher holding the a0.f UnitDensity and that state. The modifier goes
 * through s_2.p with that callback, then through E0_2.p with the state's current DpValue as its
 * first float. Each of the three S calls is closed by a later p(false).
 */
package com.misano.epsy.core.ui.utils

import functions.Action1
import functions.Action3
import androidx.compose.foundation.layout.E0_2
import androidx.compose.runtime.R0
import androidx.compose.runtime.V_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.s_2
import androidx.compose.ui.platform.a0
import app.actions.LambdaDispatcher
import units.DpValue
import units.UnitDensity

class AnchoredPaddingModifier(val paddingDp: Float) : Action3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val composerArg = p2 as k_2
        (p3 as Number).toInt()
        val composer = composerArg as p_2
        composer.S(-310567344)
        val localValue = composer.k(a0.f)
        val density = localValue as UnitDensity
        composer.S(926507052)
        var remembered = composer.H()
        val empty: V_2 = j_2.a
        // The state is created and stored with c0 only while the slot is empty, so later calls
        // reuse it and a new paddingDp does not replace the stored value.
        if (remembered == empty) {
            val serializer = DpValue(paddingDp)
            val policy = V_2.h
            val state = androidx.compose.runtime.d_2.R(serializer, policy)
            remembered = state
            composer.c0(remembered)
        }
        val paddingState: R0 = remembered as d0_2
        composer.p(false)
        composer.S(926509677)
        val densityChanged = composer.f(density)
        var rememberedCallback = composer.H()
        // The callback is rebuilt when f reports a density different from the one last recorded,
        // or when the slot is empty.
        if (densityChanged || rememberedCallback == empty) {
            val dispatcher = LambdaDispatcher(9, density, paddingState)
            rememberedCallback = dispatcher
            composer.c0(rememberedCallback)
        }
        val callback = rememberedCallback as Action1
        composer.p(false)
        val positioned = s_2.p(modifier, callback)
        val offset = (paddingState.value as DpValue).value
        val result = E0_2.p(
            positioned,
            offset,
            0.0f,
            0.0f,
            0.0f,
            14
        )
        composer.p(false)
        return result
    }
}
