/*
 * Looks up an event by id in a GetEventUseCase$invoke$2 block run through C_2.P under jb.d_2.d.
 * Unlike the delete and edit calls, the result, suspended or not, is returned unchanged.
 */
package com.misano.feature.logging.singlemeddose.core;

import com.misano.epsy.core.amplify.AmplifyDataStore;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class GetEventUseCase {
    public final AmplifyDataStore amplify;

    public GetEventUseCase(AmplifyDataStore amplify) {
        this.amplify = amplify;
    }

    public final Object invoke(String eventId, Continuation $completion) {
        jb.e_2 dispatcher = L_2.a;
        return C_2.P(jb.d_2.d, new GetEventUseCase$invoke$2(this, eventId, null), $completion);
    }
}
