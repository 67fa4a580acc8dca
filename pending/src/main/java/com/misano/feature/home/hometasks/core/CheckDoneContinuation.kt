/*
 * Holds the paused state of HomeTasksController.checkDone in five saved slots, a resume label and
 * the last result. On resumption it calls checkDone again with a null argument and itself, so the
 * call carries on from the stored label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.misano.feature.home.hometasks.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for the checkDone suspend function.
 */
internal class CheckDoneContinuation(
    private val controller: HomeTasksController,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var saved0: Any? = null
    var saved1: Any? = null
    var saved2: Any? = null
    var saved3: Any? = null
    var saved4: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit (Int.MIN_VALUE) and keeps the lower bits, so the stored resume point
        // stays next to the flag.
        label = label or 0x80000000.toInt()
        return controller.checkDone(null, this)
    }
}
