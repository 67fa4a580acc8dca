/*
 * Declares the caregiver endpoints that the factory builds on the V1 Retrofit instance. Each call
 * takes the Authorization value as a nullable argument. Retrofit leaves out a null header, and the
 * authenticator then will not retry a challenged request. Results come wrapped in NetworkResponse,
 * and error bodies are left untyped as Any.
 */
package com.misano.epsy.network

import com.misano.epsy.network.inbound.AddDataShareResponse
import com.misano.epsy.network.inbound.GetDataSharesResponse
import com.misano.epsy.network.outbound.AddDataShareRequest
import com.misano.epsy.network.outbound.UpdateDataShareRequest
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface EpsyLegacyApiService {
    @GET("caregivers/")
    suspend fun getDoctorConnections(
        @Header("Authorization") accessToken: String?,
    ): NetworkResponse<GetDataSharesResponse, Any>

    /**
     * caregiverId is put into the URL path, so the same id selects the record for both delete and
     * update.
     */
    @DELETE("caregivers/{caregiverId}")
    suspend fun deleteDoctorConnection(
        @Header("Authorization") accessToken: String?,
        @Path("caregiverId") caregiverId: String,
    ): NetworkResponse<Unit, Any>

    /**
     * The request body is serialized from UpdateDataShareRequest, and a success returns no body.
     */
    @PATCH("caregivers/{caregiverId}")
    suspend fun updateDoctorConnection(
        @Header("Authorization") accessToken: String?,
        @Path("caregiverId") caregiverId: String,
        @Body accept: UpdateDataShareRequest,
    ): NetworkResponse<Unit, Any>

    @POST("caregivers/")
    suspend fun addDoctorConnection(
        @Header("Authorization") accessToken: String?,
        @Body addDataShareRequest: AddDataShareRequest,
    ): NetworkResponse<AddDataShareResponse, Any>
}
