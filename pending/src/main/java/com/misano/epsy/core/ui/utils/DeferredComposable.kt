/*
 * Runs one of three composable bodies chosen by variant. Each body first tests the changed flags:
 * when their low two bits equal 2 and x() on the composer returns true, it only calls L().
 * Otherwise variant 0 forwards value as a PackedValue to the content lambda, variant 1 calls e_2.b
 * once per list entry, and other variants call e_2.a once.
 */
package com.misano.epsy.core.ui.utils

import functions.Action2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import kotlinx.collections.immutable.ImmutableList
import units.PackedValue
import kotlin.jvm.internal.Ref

/**
 * The type of content depends on variant: a composable lambda for 0, ImmutableList of pairs for 1,
 * and an IntRef otherwise.
 */
class DeferredComposable(val content: Any?, val value: Long, val variant: Int) : Action2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as k_2
                // Skip when nothing changed and the composer allows skipping
                if ((((p2 as Number).toInt() and 3) == 2) && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    val size = PackedValue(value)
                    // The lambda always receives 0 as its changed flags, whatever flags this call
                    // received.
                    val changed = 0
                    val lambda = content as androidx.compose.runtime.internal.a_2
                    lambda.invoke(size, composer, changed)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as k_2
                // Flags 6 give 6 and 3 = 2, so a composer whose x() is true skips; flags 7 give 3
                // and always render.
                if ((((p2 as Number).toInt() and 3) == 2) && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    val composerImpl = composer as p_2
                    composerImpl.S(1081290971)
                    val entries = content as ImmutableList<*>
                    // Entries ("a", 1) and ("b", 2) give two e_2.b calls with the same value; an
                    // empty list makes none, though S and p(false) still run.
                    for ((first, second) in entries as Iterable<Pair<*, *>>) {
                        val text = first as String
                        val intValue = (second as Number).toInt()
                        aws.sdk.kotlin.services.s3.serde.e_2.b(text, value, intValue, composerImpl, 0)
                    }
                    composerImpl.p(false)
                }
                return Unit
            }
            else -> {
                val composer = p1 as k_2
                if ((((p2 as Number).toInt() and 3) == 2) && (composer as p_2).x()) {
                    (composer as p_2).L()
                } else {
                    val intRef = content as Ref.IntRef
                    aws.sdk.kotlin.services.s3.serde.e_2.a(intRef.element, value, composer, 0)
                }
                return Unit
            }
        }
    }
}
