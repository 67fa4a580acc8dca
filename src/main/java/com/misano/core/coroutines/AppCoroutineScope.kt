package com.misano.core.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** A CoroutineScope backed by a SupervisorJob on the main dispatcher. */
class AppCoroutineScope : CoroutineScope {
    /**
     * SupervisorJob stops one failed child from cancelling this scope or its siblings.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob().plus(Dispatchers.Main)
}
