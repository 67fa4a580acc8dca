/*
 * Adapts a SwitchResultHandler into a lifecycle Observer by passing each emitted value, null
 * included, to the handler. Equality and hash come from the handler through FunctionAdapter, so
 * two wrappers around one handler count as the same observer.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import androidx.lifecycle.Observer
import app.callbacks.SwitchResultHandler
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val function: SwitchResultHandler
) : Observer<T?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(t: T?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>
                && other is FunctionAdapter
                && function == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
