/*
 * Posts an email check to the lookup instance's validate endpoint without an Authorization header.
 * A success has no body, and error bodies decode as CheckEmailError.
 */
package com.misano.epsy.network

import com.misano.epsy.infrastructure.auth.CheckEmailError
import com.misano.epsy.infrastructure.auth.CheckEmailRequest
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface EpsyLookupApiService {
    @POST("validate/")
    suspend fun validateEmail(
        @Body checkEmailRequest: CheckEmailRequest,
    ): NetworkResponse<Unit, CheckEmailError>
}
