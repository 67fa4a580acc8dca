/*
 * Emits the action on events from a coroutine in the default scope, so callers need not suspend.
 */
package com.misano.library.pushnotifications

import com.misano.core.coroutines.CoroutineScopeHolder
import kotlinx.coroutines.launch

internal fun PushEventBus.receivedIntentWithAction(action: String) {
    (scope as CoroutineScopeHolder).defaultScope.launch {
        events.emit(action)
    }
}
