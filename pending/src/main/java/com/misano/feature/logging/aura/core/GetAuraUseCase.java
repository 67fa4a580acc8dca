/*
 * Fetches an aura by id: get runs a GetAuraUseCase$invoke$2 block through C_2.P on
 * DispatchersHolder.io. Unlike the create, edit and delete use cases, it returns C_2.P's result
 * unchanged instead of replacing it with Unit.
 */
package com.misano.feature.logging.aura.core;

import com.misano.epsy.core.amplify.AmplifyDataStore;

import scheduling.CoroutineContextKey;
import scheduling.DispatchersHolder;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class GetAuraUseCase {
    public final AmplifyDataStore client;

    public GetAuraUseCase(AmplifyDataStore client) {
        this.client = client;
    }

    public final Object get(String auraId, Continuation $completion) {
        CoroutineContextKey dispatcher = L_2.a;
        return C_2.P(
                DispatchersHolder.io,
                new GetAuraUseCase$invoke$2(this, auraId, null),
                $completion);
    }
}
