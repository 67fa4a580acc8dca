/*
 * Holds the paused state of HomeTasksController.shouldShow in six saved slots, a resume label and
 * the last result. On resumption it calls shouldShow with the controller, a null argument and
 * itself, so the call continues from where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.misano.feature.home.hometasks.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation class for the shouldShow suspend function.
 */
internal class ShouldShowContinuation(
    private val controller: HomeTasksController,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var saved0: Any? = null
    var saved1: Any? = null
    var saved2: Any? = null
    var saved3: Any? = null
    var saved4: Any? = null
    var saved5: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is added on top of the stored resume point.
        label = label or 0x80000000.toInt()
        return HomeTasksController.shouldShow(controller, null, this)
    }
}
