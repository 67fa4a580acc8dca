/*
 * Declares suspending Retrofit calls that register or remove this device's push token, each
 * returning a NetworkResponse with an empty success body and an untyped error body.
 */
package com.misano.library.datasource.devices.remote

import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface DevicesApi {

    @PUT("devices/registry/")
    suspend fun registerPushToken(
        @Header("Authorization") accessToken: String?,
        @Body
        pushTokenRegistration: PushTokenRegistrationRequest
    ): NetworkResponse<Unit, Any>

    /**
     * The token itself goes into the URL path as the device identifier.
     */
    @DELETE("devices/registry/{device}")
    suspend fun unregisterPushToken(
        @Header("Authorization") accessToken: String?,
        @Path("device") pushToken: String
    ): NetworkResponse<Unit, Any>

}
