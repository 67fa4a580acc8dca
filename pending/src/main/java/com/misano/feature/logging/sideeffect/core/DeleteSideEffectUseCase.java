/*
 * Applies the same suspending pattern to a single id: invoke passes the id and this instance to a
 * DeleteSideEffectUseCase$invoke$2 block on DispatchersHolder.dispatcher, and the class holds only
 * its AmplifyDataStore.
 */
package com.misano.feature.logging.sideeffect.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

import scheduling.CoroutineContextKey;
import scheduling.DispatchersHolder;

import com.misano.epsy.core.amplify.AmplifyDataStore;

public final class DeleteSideEffectUseCase {
    public final AmplifyDataStore amplify;

    public DeleteSideEffectUseCase(AmplifyDataStore amplify) {
        this.amplify = amplify;
    }

    public final Object invoke(String id, Continuation continuation) {
        CoroutineContextKey contextKey = L_2.a;
        Object result = C_2.P(DispatchersHolder.dispatcher, new DeleteSideEffectUseCase$invoke$2(this, id, null), continuation);
        // A suspended call returns the marker as is, while a completed one reports Unit, so any
        // value the block produced never reaches the caller.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
