package com.misano.epsy.network;

import Bd.ScopeProvider;

import D5.SwitchSupplier;

import aws.sdk.kotlin.services.s3.serde.S_2;
import aws.sdk.kotlin.services.s3.serde.k_2;

import com.misano.library.networking.RetrofitInstanceOf;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class RetrofitSerdeProvider implements ScopeProvider {
    /**
     * SYNCHRONIZED means the value is created at most once, even when several threads race on
     * first access.
     */
    public final Object serdeLazy = LazyKt.d(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new SwitchSupplier(this, S_2.f(RetrofitInstanceOf.Lookup))
    );

    @Override
    public final Ad.a_2 l() {
        return k_2.a();
    }
}
