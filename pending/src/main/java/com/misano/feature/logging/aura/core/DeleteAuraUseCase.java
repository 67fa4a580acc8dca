/*
 * Deletes an aura by id: delete wraps auraId and this use case in a DeleteAuraUseCase$invoke$2
 * block and runs it through C_2.P on DispatchersHolder.io. It returns COROUTINE_SUSPENDED while
 * suspended, otherwise Unit, discarding whatever else C_2.P returned.
 */
package com.misano.feature.logging.aura.core;

import com.misano.epsy.core.amplify.AmplifyDataStore;

import scheduling.CoroutineContextKey;
import scheduling.DispatchersHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class DeleteAuraUseCase {
    public final AmplifyDataStore client;

    public DeleteAuraUseCase(AmplifyDataStore client) {
        this.client = client;
    }

    public final Object delete(String auraId, Continuation $completion) {
        CoroutineContextKey dispatcher = L_2.a;
        Object result = C_2.P(
                DispatchersHolder.io,
                new DeleteAuraUseCase$invoke$2(this, auraId, null),
                $completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
