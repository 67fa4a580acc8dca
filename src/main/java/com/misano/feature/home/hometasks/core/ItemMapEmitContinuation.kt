/*
 * Holds the paused state of HomeTasksItemMapCollector.emit in one saved slot, a resume label and
 * the last result. On resumption it calls emit through a reference cast to (Any?, Continuation) ->
 * Any?, passing a null value and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.misano.feature.home.hometasks.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for item map collector.
 */
internal class ItemMapEmitContinuation(
    private val collector: HomeTasksItemMapCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var saved0: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or 0x80000000.toInt()
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
