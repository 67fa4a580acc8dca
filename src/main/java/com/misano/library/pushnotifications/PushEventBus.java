/*
 * Carries push events as Strings through a shared flow, next to a scope provider for code that
 * emits or collects.
 */
package com.misano.library.pushnotifications;

import com.misano.core.coroutines.ScopeProvider;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class PushEventBus {

    public final ScopeProvider scope;
    /**
     * Replay 0, buffer 0 and SUSPEND mean emit waits for every active collector, and a value
     * emitted with no collector is lost.
     */
    public final MutableSharedFlow<String> events = SharedFlowKt.MutableSharedFlow(0,
            0,
            kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public PushEventBus(ScopeProvider scope) {
        this.scope = scope;
    }
}
