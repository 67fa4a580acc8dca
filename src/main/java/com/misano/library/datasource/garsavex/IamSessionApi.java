/*
 * Retrofit interface for creating and fetching sessions under the iam path. Each method suspends
 * through its Continuation and completes with a NetworkResponse that carries the session DTO on
 * success and a Unit error body.
 */
package com.misano.library.datasource.garsavex;

import com.haroldadmin.cnradapter.NetworkResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Path;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import garsavex.dto.CreateGarsavexSessionBody;
import garsavex.dto.CreateGarsavexSessionDto;
import garsavex.dto.GarsavexSessionDto;

/**
 * Same session DTOs as GarsavexSessionApi under the iam path, but no Authorization header parameter
 * is declared.
 */
public interface IamSessionApi {

    /**
     * The id argument replaces {id} in the request path.
     */
    @GET("/garsavex/iam/session/{id}")
    Object getIamSession(@Path(value = "id") String id, Continuation<? super NetworkResponse<GarsavexSessionDto, Unit>> continuation);

    /**
     * The body object is serialized by the converter set on the Retrofit instance.
     */
    @POST("/garsavex/iam/session")
    Object createIamSession(@Body CreateGarsavexSessionBody sessionBody, Continuation<? super NetworkResponse<CreateGarsavexSessionDto, Unit>> continuation);
}
