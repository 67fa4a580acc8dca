/*
 * Holds the outcome of an API call: a success with a body, or one of three kinds of failure. The
 * failures are typed ApiResult<Nothing>, so through covariance they can stand for any
 * ApiResult<T>.
 */
package com.garsavex.sdk.internal.network

import androidx.annotation.Keep
import com.garsavex.sdk.internal.ErrorBody
import java.io.IOException
import okhttp3.Headers

@Keep
internal sealed class ApiResult<out T> {
    data class Success<out T>(val body: T) : ApiResult<T>()

    data class RequestFailure(
        val code: Int,
        val headers: Headers,
        val errorBody: ErrorBody?
    ) : ApiResult<Nothing>()

    data class NetworkFailure(
        val throwable: IOException
    ) : ApiResult<Nothing>()

    data class UnknownFailure(
        val throwable: Throwable
    ) : ApiResult<Nothing>()
}
