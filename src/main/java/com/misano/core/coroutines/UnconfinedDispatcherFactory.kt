/*
 * Maps both main and io to Dispatchers.Unconfined, so coroutines run in the caller's thread until
 * they first suspend.
 */
package com.misano.core.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class UnconfinedDispatcherFactory : DispatcherFactory {
    override val main: CoroutineDispatcher get() = Dispatchers.Unconfined
    override val io: CoroutineDispatcher get() = Dispatchers.Unconfined
}
