/*
 * Produces a SignerConfig by passing a provider request object and an empty coroutine context to
 * BuildersKt.H and casting its return value.
 */
package com.misano.epsy.network;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import n6.SignerConfig;

public final class SignerConfigBinding {
    public final SignerConfig provideSignerConfig() {
        SignerConfigProviderBinding$provide$1 request = new SignerConfigProviderBinding$provide$1(null);
        return (SignerConfig) BuildersKt.H(EmptyCoroutineContext.INSTANCE, request);
    }
}
