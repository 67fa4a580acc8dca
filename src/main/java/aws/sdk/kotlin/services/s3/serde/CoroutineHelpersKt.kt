/*
 * The suppression opens kotlinx.coroutines internals to this file. startUndispatched runs a block
 * at once on the caller's thread. It returns the block's value, throws its failure, or returns
 * COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package aws.sdk.kotlin.services.s3.serde

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Start [block] with [receiver] in the context of this coroutine without dispatching.
 * Returns the result, or [COROUTINE_SUSPENDED] if the block or its children are still running.
 */
internal fun <T> ScopeCoroutine<T>.startUndispatched(
    receiver: ScopeCoroutine<T>,
    block: suspend ScopeCoroutine<T>.() -> T,
): Any? {
    val result =
        try {
            // A synchronous throw is wrapped so it follows the same completion path as a normal
            // result.
            block.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Children are still running, so the caller must suspend until they finish.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

/**
 * Behaves the same as throwIllegalState.
 */
fun throwIllegalStateException(message: String): Nothing = throw IllegalStateException(message)
