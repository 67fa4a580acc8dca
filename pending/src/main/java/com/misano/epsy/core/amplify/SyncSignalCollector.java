/*
 * Stateless singleton collector: for each value it receives, it casts the value to HubEvent and
 * calls Z with Boolean.TRUE on AmplifyDataStoreState.scope. Nothing in the event is read after the
 * cast.
 */
package com.misano.epsy.core.amplify;

import com.amplifyframework.hub.HubEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SyncSignalCollector implements FlowCollector {
    public static final SyncSignalCollector INSTANCE = new SyncSignalCollector();

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object o, Continuation continuation) {
        HubEvent hubEvent = (HubEvent) o;
        AmplifyDataStoreState.scope.Z(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
