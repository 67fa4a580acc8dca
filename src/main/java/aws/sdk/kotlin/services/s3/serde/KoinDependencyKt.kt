package aws.sdk.kotlin.services.s3.serde

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import org.koin.core.context.GlobalContext
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Get a dependency using a Java class
 *
 * @param klass The Class to inject
 * @return the initialized object
 */
internal fun getFromKoin(klass: Class<*>): Any = GlobalContext.get().get(klass.kotlin, null, null)

/**
 * Lazy getter for a dependency
 */
internal fun lazyInject(klass: Class<*>): Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getFromKoin(klass) }

/**
 * Starts this block as a cancellable coroutine with [receiver], reporting [completion] on the block's dispatcher.
 */
@OptIn(InternalCoroutinesApi::class)
fun <R, T> (suspend R.() -> T).startCancellableCoroutine(
    receiver: R,
    completion: Continuation<T>,
) {
    try {
        // The coroutine is created uninterceptable, then intercepted, so its first step runs on
        // the block's dispatcher. The cancellable resume checks for cancellation before the block
        // starts.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // Hand the failure to the caller's continuation before rethrowing it
        completion.resumeWith(Result.failure(e))
        throw e
    }
}
