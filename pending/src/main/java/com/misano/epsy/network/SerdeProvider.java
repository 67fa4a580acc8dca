package com.misano.epsy.network;

import Bd.ScopeProvider;

import aws.sdk.kotlin.services.s3.serde.k_2;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SerdeProvider implements ScopeProvider {
    /**
     * Same lazy pattern as RetrofitSerdeProvider, built on first access from this provider and 1.
     */
    public final Object serdeLazy = LazyKt.d(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ServiceLookup(this, 1)
    );

    @Override
    public final Ad.a_2 l() {
        return k_2.a();
    }
}
