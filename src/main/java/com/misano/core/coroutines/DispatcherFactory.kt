/*
 * Abstracts the io and main dispatchers so that implementations can be swapped.
 */
package com.misano.core.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherFactory {
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
}
