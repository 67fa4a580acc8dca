package retrofit2

import kotlin.coroutines.Continuation

/**
 * Adapts the call through [d] and awaits it on the continuation passed as the last argument.
 */
class n_2(
    requestFactory: L_2,
    callFactory: okhttp3.Call.Factory,
    converter: j_2,
    @JvmField val d: f_2,
    @JvmField val e: Boolean
) : p_2(
    requestFactory,
    callFactory,
    converter
) {

    /**
     * args must end with the suspend continuation; an empty array fails with an index error.
     */
    override fun b(call: v, args: Array<out Any?>): Any? {
        val suspendedCall = d.q(call) as Call<*>?
        val continuation = args[args.size - 1] as Continuation<*>?
        return try {
            // e selects the s_2.c path, which treats the call's body as Unit.
            if (this.e) {
                @Suppress("UNCHECKED_CAST")
                s_2.c(suspendedCall as Call<Unit?>, continuation)
            } else {
                s_2.b(suspendedCall, continuation)
            }
        } catch (e: VirtualMachineError) {
            // Fatal errors are rethrown; anything else goes to the continuation
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            // Non-fatal errors resume the continuation instead of propagating to the caller.
            s_2.r(e, continuation)
        }
    }
}
