/*
 * Adapts a two-argument action into a one-argument function, with the kind choosing how the
 * argument is split or which flag goes with it.
 */
package com.misano.feature.insights.insights.processor.subprocessor

import android.net.Uri

class UriFlagSetter(private val action: (Any?, Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The key and value go to action, and its result must be a CharSequence or the
                // cast throws.
                val entry = p1 as Map.Entry<*, *>
                action.invoke(entry.key, entry.value) as CharSequence
            }
            // Kinds 2 and 3 call action with true and other kinds with false; a null Uri skips the
            // call, and both cases return Unit.
            2, 3 -> {
                (p1 as Uri?)?.let {
                    action.invoke(it, true)
                }
                Unit
            }
            else -> {
                (p1 as Uri?)?.let {
                    action.invoke(it, false)
                }
                Unit
            }
        }
    }
}
