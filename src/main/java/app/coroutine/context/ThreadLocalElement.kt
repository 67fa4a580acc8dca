/*
 * Makes a telemetry Context current on whichever thread resumes the coroutine, and closes the
 * returned Scope when the coroutine leaves that thread.
 */
package app.coroutine.context

import aws.smithy.kotlin.runtime.telemetry.context.Context
import aws.smithy.kotlin.runtime.telemetry.context.Scope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ThreadLocalElement(val state: Context) : ThreadContextElement<Scope>, AbstractCoroutineContextElement(Companion.key) {

    companion object {

        val key = object : CoroutineContext.Key<ThreadLocalElement> {}
    }

    /**
     * The Scope returned here is the oldState that restoreThreadContext later receives.
     */
    override fun updateThreadContext(context: CoroutineContext) = state.makeCurrent()

    override fun restoreThreadContext(context: CoroutineContext, oldState: Scope) {

        with(oldState) {

            close()
        }
    }
}
