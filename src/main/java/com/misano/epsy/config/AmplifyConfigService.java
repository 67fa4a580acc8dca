/*
 * Retrofit service whose suspending method POSTs a FetchRemoteConfigBody as the request body to
 * "/?encrypt" and yields a LookupResponse.
 */
package com.misano.epsy.config;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface AmplifyConfigService {

    @POST("/?encrypt")
    Object fetchRemoteConfig(@Body FetchRemoteConfigBody fetchRemoteConfigBody, Continuation<? super LookupResponse> continuation);
}
