package com.misano.library.pushnotifications

import com.misano.core.coroutines.ApplicationScope
import kotlinx.coroutines.launch

internal fun PushEventBus.receivedIntentWithAction(action: String) {
    (applicationScope as ApplicationScope).scope.launch {
        events.emit(action)
    }
}
