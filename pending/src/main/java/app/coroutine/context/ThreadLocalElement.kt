package app.coroutine.context

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Closes the state updateThreadContext handed out on resume, each time the coroutine suspends or
 * completes.
 */
class ThreadLocalElement(val state: ContextKey) : ThreadContextElement<ThreadState>, AbstractCoroutineContextElement(Companion.key) {

    companion object {

        val key = ContextKey()
    }

    override fun updateThreadContext(context: CoroutineContext) = ContextKey.initialState

    override fun restoreThreadContext(context: CoroutineContext, oldState: ThreadState) {

        with(oldState) {

            close()
        }
    }
}
