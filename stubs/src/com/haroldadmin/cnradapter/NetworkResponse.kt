/*
 * Stand-in for com.github.haroldadmin:NetworkResponseAdapter (not served): a Retrofit call result
 * that is either the success body or one of three kinds of error, and the call adapter factory that
 * lets suspend functions of a Retrofit interface return it. Only the members the app uses.
 */
package com.haroldadmin.cnradapter

import java.io.IOException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

sealed interface NetworkResponse<S, E> {

    data class Success<S, E>(val body: S, val response: Response<*>? = null) : NetworkResponse<S, E> {
        val code: Int? get() = response?.code()
    }

    sealed interface Error<S, E> : NetworkResponse<S, E> {
        val error: Throwable
        val body: E?
        val response: Response<*>?
    }

    data class ServerError<S, E>(override val body: E?, override val response: Response<*>?) : Error<S, E> {
        val code: Int? get() = response?.code()
        override val error: Throwable get() = IOException("Server error ${code ?: ""}")
    }

    data class NetworkError<S, E>(override val error: IOException) : Error<S, E> {
        override val body: E? get() = null
        override val response: Response<*>? get() = null
    }

    data class UnknownError<S, E>(override val error: Throwable, override val response: Response<*>? = null) : Error<S, E> {
        val code: Int? get() = response?.code()
        override val body: E? get() = null
    }
}

class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseAdapter<Any, Any>(successType, errorConverter)
    }
}

private class NetworkResponseAdapter<S, E>(
    private val successType: Type,
    private val errorConverter: Converter<okhttp3.ResponseBody, E>,
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {
    override fun responseType(): Type = successType
    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> = NetworkResponseCall(call, successType, errorConverter)
}

private class NetworkResponseCall<S, E>(
    private val delegate: Call<S>,
    private val successType: Type,
    private val errorConverter: Converter<okhttp3.ResponseBody, E>,
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                val result: NetworkResponse<S, E> = if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun toNetworkResponse(response: Response<S>): NetworkResponse<S, E> {
        if (response.isSuccessful) {
            val body = response.body()
            return when {
                body != null -> NetworkResponse.Success(body, response)
                successType == Unit::class.java -> NetworkResponse.Success(Unit as S, response)
                else -> NetworkResponse.ServerError(null, response)
            }
        }
        val errorBody = response.errorBody()?.let { raw ->
            try {
                if (raw.contentLength() == 0L) null else errorConverter.convert(raw)
            } catch (e: Exception) {
                return NetworkResponse.UnknownError(e, response)
            }
        }
        return NetworkResponse.ServerError(errorBody, response)
    }

    override fun execute(): Response<NetworkResponse<S, E>> = Response.success(
        try {
            toNetworkResponse(delegate.execute())
        } catch (e: IOException) {
            NetworkResponse.NetworkError(e)
        } catch (e: Exception) {
            NetworkResponse.UnknownError(e)
        }
    )

    override fun clone(): Call<NetworkResponse<S, E>> = NetworkResponseCall(delegate.clone(), successType, errorConverter)
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
