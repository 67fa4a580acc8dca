/*
 * Runs a DeleteDeviceDoseEventUseCase$invoke$2 block, given this instance and the event id,
 * through C_2.P on d_2.d.
 */
package com.misano.feature.logging.singledevicedose.core;

import com.misano.epsy.core.amplify.AmplifyDataStore;

import jb.d_2;
import jb.e_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class DeleteDeviceDoseEventUseCase {
    public final AmplifyDataStore amplify;

    public DeleteDeviceDoseEventUseCase(AmplifyDataStore amplify) {
        this.amplify = amplify;
    }

    public final Object invoke(String eventId, Continuation<? super Unit> continuation) {
        // Read of the dispatcher holder before switching context.
        e_2 dispatcher = L_2.a;
        Object result = C_2.P(d_2.d, new DeleteDeviceDoseEventUseCase$invoke$2(this, eventId, null), continuation);
        // The suspension marker is returned as is; any other block result becomes Unit, so callers
        // never see it.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
