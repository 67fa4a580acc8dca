/*
 * Declares the Retrofit calls that read, replace and delete the user record, each wrapping success
 * and error bodies in a NetworkResponse.
 */
package com.misano.library.datasource.user.api

import com.misano.library.datasource.user.models.UserV2
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

interface UserApi {
    /**
     * The token goes out verbatim as the Authorization value; Retrofit omits the header when it is
     * null.
     */
    @GET("users/")
    suspend fun getUser(
        @Header("Authorization") accessToken: String?
    ): NetworkResponse<UserV2, Any>

    @PUT("users/")
    suspend fun updateUser(
        @Header("Authorization") accessToken: String?,
        @Body updatedUser: UserV2
    ): NetworkResponse<UserV2, Unit>

    @DELETE("users")
    suspend fun deleteUser(
        @Header("Authorization") accessToken: String?
    ): NetworkResponse<Unit, Any>
}
