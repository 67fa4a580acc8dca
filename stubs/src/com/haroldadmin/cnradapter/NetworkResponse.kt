/*
 * Stand-in for NetworkResponseAdapter (com.github.haroldadmin:NetworkResponseAdapter), which no
 * registry serves: the result type of the app's Retrofit services. Only the members the app uses.
 */
package com.haroldadmin.cnradapter

import okhttp3.Headers
import retrofit2.Response
import java.io.IOException

sealed interface NetworkResponse<S, E> {

    /** A 2xx response and its converted body. */
    data class Success<S, E>(val body: S, val response: Response<*>) : NetworkResponse<S, E> {
        val code: Int get() = response.code()
        val headers: Headers get() = response.headers()
    }

    /** Any failure: a non-2xx response, no network, or anything else. */
    sealed interface Error<S, E> : NetworkResponse<S, E> {
        val body: E?
        val response: Response<*>?
        val error: Throwable?
    }

    /** A non-2xx response; body is its error body, converted, when there is one. */
    data class ServerError<S, E>(override val body: E?, override val response: Response<*>?) : Error<S, E> {
        override val error: Throwable? get() = null
        val code: Int? get() = response?.code()
        val headers: Headers? get() = response?.headers()
    }

    /** The request could not be made or its answer not read. */
    data class NetworkError<S, E>(override val error: IOException) : Error<S, E> {
        override val body: E? get() = null
        override val response: Response<*>? get() = null
    }

    /** Anything else, such as a body that could not be converted. */
    data class UnknownError<S, E>(override val error: Throwable, override val response: Response<*>?) : Error<S, E> {
        override val body: E? get() = null
        val code: Int? get() = response?.code()
    }
}
