package com.misano.core.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile

/**
 * Collects lists from this flow until one holds at least [elementsToTake] elements and returns
 * the last [elementsToTake] elements of the last list received, or an empty list if none was emitted.
 */
public suspend fun <T> Flow<List<T>>.limitToOrLast(elementsToTake: Int): List<T> {
    var lastList: List<T>? = null

    // onEach runs before takeWhile, so the list that stops collection is still stored and
    // returned.
    onEach { lastList = it }
        .takeWhile { it.size < elementsToTake }
        .collect()

    return lastList?.takeLast(elementsToTake) ?: emptyList()
}
