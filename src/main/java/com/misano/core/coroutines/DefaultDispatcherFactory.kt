/*
 * Supplies the real Main and IO dispatchers, read through getters on each access.
 */
package com.misano.core.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherFactory : DispatcherFactory {
    override val main: CoroutineDispatcher get() = Dispatchers.Main
    override val io: CoroutineDispatcher get() = Dispatchers.IO
}
