/*
 * Gives a CoroutineScope on Dispatchers.IO whose SupervisorJob keeps one failing child from
 * cancelling its siblings or the scope.
 */
package com.misano.core.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class AppIoCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob().plus(Dispatchers.IO)
}
