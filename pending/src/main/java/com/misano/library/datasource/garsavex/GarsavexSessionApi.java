package com.misano.library.datasource.garsavex;

import com.haroldadmin.cnradapter.NetworkResponse;

import httpapi.HeaderValue;
import httpapi.HttpGet;
import httpapi.HttpPost;
import httpapi.JsonBody;
import httpapi.PathValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import garsavex.dto.CreateGarsavexSessionBody;
import garsavex.dto.CreateGarsavexSessionDto;
import garsavex.dto.GarsavexSessionDto;

/**
 * Session endpoints under the cognito path; each call takes the token to send as the Authorization
 * header.
 */
public interface GarsavexSessionApi {

    @HttpPost(
            value = "/garsavex/cognito/session"
    )
    Object createGarsavexSession(@HeaderValue(value = "Authorization") String token, @JsonBody CreateGarsavexSessionBody sessionBody, Continuation<? super NetworkResponse<CreateGarsavexSessionDto, Unit>> continuation);

    /**
     * The {id} placeholder in the path is filled from the id argument.
     */
    @HttpGet(
            value = "/garsavex/cognito/session/{id}"
    )
    Object getGarsavexSession(@HeaderValue(value = "Authorization") String token, @PathValue(value = "id") String id, Continuation<? super NetworkResponse<GarsavexSessionDto, Unit>> continuation);
}
