package com.misano.library.datasource.garsavex;

import com.haroldadmin.cnradapter.NetworkResponse;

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
 * Same session DTOs as GarsavexSessionApi under the iam path, but no Authorization header parameter
 * is declared.
 */
public interface IamSessionApi {

    /**
     * The {id} placeholder in the path is filled from the id argument.
     */
    @HttpGet(
            value = "/garsavex/iam/session/{id}"
    )
    Object getIamSession(@PathValue(value = "id") String id, Continuation<? super NetworkResponse<GarsavexSessionDto, Unit>> continuation);

    @HttpPost(
            value = "/garsavex/iam/session"
    )
    Object createIamSession(@JsonBody CreateGarsavexSessionBody sessionBody, Continuation<? super NetworkResponse<CreateGarsavexSessionDto, Unit>> continuation);
}
