package com.misano.epsy.config;

import Vd.a_2;
import Vd.o_2;

import kotlin.coroutines.Continuation;

public interface AmplifyConfigService {

    /**
     * Kotlin calls this as a suspend function, and the result arrives as a LookupResponse.
     */
    @o_2("/?encrypt")
    Object fetchRemoteConfig(@a_2 FetchRemoteConfigBody fetchRemoteConfigBody, Continuation<? super LookupResponse> continuation);
}
