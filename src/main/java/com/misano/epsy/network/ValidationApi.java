/*
 * Declares one suspending Retrofit call that POSTs an email check request to validate/ and yields
 * a NetworkResponse holding either an empty success or a CheckEmailError.
 */
package com.misano.epsy.network;

import com.misano.epsy.infrastructure.auth.CheckEmailError;
import com.misano.epsy.infrastructure.auth.CheckEmailRequest;

import com.haroldadmin.cnradapter.NetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ValidationApi {
    @POST("validate/")
    Object validate(@Body CheckEmailRequest request, Continuation<? super NetworkResponse<Unit, CheckEmailError>> continuation);
}
