package com.misano.library.pushnotifications;

import com.misano.core.coroutines.ScopeProvider;

import kotlinx.coroutines.flow.P0_2;
import kotlinx.coroutines.flow.m_2;

/**
 * Each bus builds its own events instance when constructed; buses never share one.
 */
public final class PushEventBus {

    public final ScopeProvider scope;
    public final P0_2 events = m_2.b(0,
            0,
            null,
            6);

    public PushEventBus(ScopeProvider scope) {
        this.scope = scope;
    }
}
