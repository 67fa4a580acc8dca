/*
 * Performs a suspending lookup by id, run through C_2.P on DispatchersHolder.dispatcher with a
 * GetSideEffectUseCase$invoke$2 block.
 */
package com.misano.feature.logging.sideeffect.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

import scheduling.CoroutineContextKey;
import scheduling.DispatchersHolder;

import com.misano.epsy.core.amplify.AmplifyDataStore;

public final class GetSideEffectUseCase {
    public final AmplifyDataStore amplify;

    public GetSideEffectUseCase(AmplifyDataStore amplify) {
        this.amplify = amplify;
    }

    public final Object invoke(String id, Continuation continuation) {
        CoroutineContextKey contextKey = L_2.a;
        // Unlike the other use cases, the result is returned directly, so the caller gets either
        // COROUTINE_SUSPENDED or the block's own value rather than Unit.
        return C_2.P(DispatchersHolder.dispatcher, new GetSideEffectUseCase$invoke$2(this, id, null), continuation);
    }
}
