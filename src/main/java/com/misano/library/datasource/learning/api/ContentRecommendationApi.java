/*
 * Declares a Retrofit call that fetches content recommendations with the caller's Authorization
 * header, returning success or failure wrapped in a NetworkResponse.
 */
package com.misano.library.datasource.learning.api;

import retrofit2.http.GET;
import retrofit2.http.Header;

import com.haroldadmin.cnradapter.NetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ContentRecommendationApi {
    
    @GET("content-recommendation/recommendations")
    Object getRecommendations(@Header("Authorization") String authHeader,
            Continuation<? super NetworkResponse<RecommendationsResponse, Unit>> $completion);
}
