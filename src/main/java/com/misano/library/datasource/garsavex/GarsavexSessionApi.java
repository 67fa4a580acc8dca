/*
 * Retrofit interface for creating and fetching sessions under the cognito path. Each method
 * suspends through its Continuation and completes with a NetworkResponse that holds the DTO on
 * success and a Unit error body. The token is sent exactly as given as the Authorization header.
 */
package com.misano.library.datasource.garsavex;

import com.haroldadmin.cnradapter.NetworkResponse;

import retrofit2.http.Header;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Path;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import garsavex.dto.CreateGarsavexSessionBody;
import garsavex.dto.CreateGarsavexSessionDto;
import garsavex.dto.GarsavexSessionDto;

public interface GarsavexSessionApi {

    @POST("/garsavex/cognito/session")
    Object createGarsavexSession(@Header(value = "Authorization") String token, @Body CreateGarsavexSessionBody sessionBody, Continuation<? super NetworkResponse<CreateGarsavexSessionDto, Unit>> continuation);

    /**
     * The id argument replaces {id} in the path.
     */
    @GET("/garsavex/cognito/session/{id}")
    Object getGarsavexSession(@Header(value = "Authorization") String token, @Path(value = "id") String id, Continuation<? super NetworkResponse<GarsavexSessionDto, Unit>> continuation);
}
