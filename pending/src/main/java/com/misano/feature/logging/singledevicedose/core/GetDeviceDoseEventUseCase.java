/*
 * Runs a GetDeviceDoseEventUseCase$invoke$2 block with this instance and the event id through
 * C_2.P on d_2.d.
 */
package com.misano.feature.logging.singledevicedose.core;

import com.misano.epsy.core.amplify.AmplifyDataStore;

import jb.d_2;
import jb.e_2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class GetDeviceDoseEventUseCase {
    public final AmplifyDataStore amplify;

    public GetDeviceDoseEventUseCase(AmplifyDataStore amplify) {
        this.amplify = amplify;
    }

    public final Object invoke(String eventId, Continuation continuation) {
        // Read of the dispatcher holder before switching context.
        e_2 dispatcher = L_2.a;
        // Unlike the other use cases, this one returns the result of C_2.P unchanged, whether it
        // is the suspension marker or the block's value.
        return C_2.P(d_2.d, new GetDeviceDoseEventUseCase$invoke$2(this, eventId, null), continuation);
    }
}
