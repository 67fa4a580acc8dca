package com.misano.library.datasource.learning.api;

import Vd.f_2;
import Vd.i_2;

import com.haroldadmin.cnradapter.NetworkResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ContentRecommendationApi {
    
    /**
     * The caller passes the complete Authorization header value. Error bodies are typed Unit, so
     * none is parsed.
     */
    @f_2("content-recommendation/recommendations")
    Object getRecommendations(@i_2("Authorization") String authHeader,
            Continuation<? super NetworkResponse<RecommendationsResponse, Unit>> $completion);
}
