package com.misano.core.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile

/** Collects until a collection reaches [limit] items, then returns at most [limit] items of the last one seen. */
suspend fun <T> Flow<Collection<T>>.limitToOrLast(limit: Int): List<T> {
    var lastValue: Collection<T>? = null
    val flow: Flow<Collection<T>> = this
        .onEach { lastValue = it }
        .takeWhile { it.size < limit }
    flow.collect()
    return lastValue?.take(limit) ?: emptyList()
}
