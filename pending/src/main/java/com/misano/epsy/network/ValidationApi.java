package com.misano.epsy.network;

import Vd.o_2;

import app.auth.model.CheckEmailError;
import app.auth.model.CheckEmailRequest;

import com.haroldadmin.cnradapter.NetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ValidationApi {
    /**
     * Suspending call. Success carries no body; an error body decodes into CheckEmailError.
     */
    @o_2("validate/")
    Object validate(@Vd.a_2 CheckEmailRequest request, Continuation<? super NetworkResponse<Unit, CheckEmailError>> continuation);
}
