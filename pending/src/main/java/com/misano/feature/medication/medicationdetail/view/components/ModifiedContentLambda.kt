/*
 * Adapts three composable calls to the Action2 shape, chosen by `variant`. Each call receives the
 * stored modifier, the stored content, and d_2.f0 of the stored changed value with its lowest bit
 * set.
 */
package com.misano.feature.medication.medicationdetail.view.components

import androidx.compose.runtime.k_2
import androidx.compose.ui.q_2
import ui.medication.frequency.FrequencyComponents
import functions.Action2

class ModifiedContentLambda(
    @JvmField val modifier: q_2?,
    @JvmField val content: androidx.compose.runtime.internal.a_2,
    @JvmField val changed: Int,
    @JvmField val variant: Int
) :
        Action2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as k_2
        when (variant) {
            0 -> {
                // changedArg is ignored; the stored value is used instead, so 6 becomes 7 before
                // f0.
                val updatedChanged = androidx.compose.runtime.d_2.f0(changed or 1)
                FrequencyComponents.FrequencyCard(this.modifier, this.content, composer, updatedChanged)
            }
            1 -> {
                // Only this branch requires a non-null modifier; a null here throws
                // NullPointerException.
                val modifier = this.modifier!!
                com.patrykandpatrick.vico.compose.chart.h.b(
                    modifier,
                    this.content,
                    composer,
                    androidx.compose.runtime.d_2.f0(changed or 1)
                )
            }
            else -> {
                // Any variant other than 0 or 1 ends up here.
                val updatedChanged = androidx.compose.runtime.d_2.f0(changed or 1)
                com.skydoves.balloon.compose.i_2.b(this.modifier, this.content, composer, updatedChanged)
            }
        }
        return Unit
    }

}
