/*
 * Follows the same suspend convention as the create and delete use cases, forwarding an id plus
 * time, name, note and list to an EditSideEffectUseCase$invoke$2 block that is given this instance
 * and its AmplifyDataStore field.
 */
package com.misano.feature.logging.sideeffect.core;

import java.time.ZonedDateTime;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

import scheduling.CoroutineContextKey;
import scheduling.DispatchersHolder;

import com.misano.epsy.core.amplify.AmplifyDataStore;

public final class EditSideEffectUseCase {
    public final AmplifyDataStore amplify;

    public EditSideEffectUseCase(AmplifyDataStore amplify) {
        this.amplify = amplify;
    }

    /**
     * Arguments reach the block in declaration order, unlike creation, and the result is reduced
     * to Unit unless the call suspends.
     */
    public final Object invoke(String id, ZonedDateTime time, String name, String note, List list, Continuation continuation) {
        CoroutineContextKey contextKey = L_2.a;
        Object result = C_2.P(DispatchersHolder.dispatcher, new EditSideEffectUseCase$invoke$2(this, id, time, name, note, list, null), continuation);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
