/*
 * Deletes an event by id by passing a DeleteEventUseCase$invoke$2 block, built from this instance
 * and eventId, to C_2.P with jb.d_2.d. When that call returns COROUTINE_SUSPENDED the value is
 * passed back so the caller suspends; any other result is replaced by y.a.
 */
package com.misano.feature.logging.singlemeddose.core;

import com.misano.epsy.core.amplify.AmplifyDataStore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.y;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class DeleteEventUseCase {
    public final AmplifyDataStore amplify;

    public DeleteEventUseCase(AmplifyDataStore amplify) {

        this.amplify = amplify;
    }

    public final Object invoke(String eventId, Continuation cont) {
        jb.e_2 dispatcher = L_2.a;
        Object invoke = C_2.P(jb.d_2.d, new DeleteEventUseCase$invoke$2(this, eventId, null), cont);
        return CoroutineSingletons.COROUTINE_SUSPENDED == invoke ? invoke : y.a;
    }
}
