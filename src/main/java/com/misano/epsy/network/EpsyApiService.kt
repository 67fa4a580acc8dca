/*
 * Declares suspend Retrofit calls for a user's insight data and for the current user, each
 * returning a NetworkResponse that holds either the parsed body or an untyped error body.
 */
package com.misano.epsy.network

import androidx.annotation.Keep
import com.misano.epsy.model.insights.InsightData
import com.misano.library.datasource.user.models.UserV2
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

@Keep
interface EpsyApiService {

    /**
     * Retrofit leaves out any query parameter whose value is null, so callers can omit the range,
     * aggregation or creation time.
     */
    @GET("insights/{activeUserId}")
    suspend fun getInsightsV2(
        @Header("Authorization") accessToken: String?,
        @Path("activeUserId") activeUserId: String?,
        @Query("start") start: String?,
        @Query("end") end: String?,
        @Query("aggregate") aggregate: String?,
        @Query("aggregate_ref") aggregateRef: String?,
        @Query("user.created_at") userCreatedAt: String?
    ): NetworkResponse<InsightData, Any>

    @GET("users/")
    suspend fun getUser(
        @Header("Authorization") accessToken: String?
    ): NetworkResponse<UserV2, Any>
}
