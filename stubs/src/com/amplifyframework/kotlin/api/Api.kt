/*
 * Stand-in for com.amplifyframework:core-kotlin (not served): the suspending GraphQL facade, with
 * only query and mutate. KotlinApiFacade hands on to the served Java API category.
 */
package com.amplifyframework.kotlin.api

import com.amplifyframework.api.ApiCategoryBehavior
import com.amplifyframework.api.ApiException
import com.amplifyframework.api.graphql.GraphQLRequest
import com.amplifyframework.api.graphql.GraphQLResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.amplifyframework.core.Amplify as CoreAmplify

interface Api {
    @Throws(ApiException::class)
    suspend fun <R> query(request: GraphQLRequest<R>, apiName: String? = null): GraphQLResponse<R>

    @Throws(ApiException::class)
    suspend fun <R> mutate(request: GraphQLRequest<R>, apiName: String? = null): GraphQLResponse<R>
}

class KotlinApiFacade(private val delegate: ApiCategoryBehavior = CoreAmplify.API) : Api {
    override suspend fun <R> query(request: GraphQLRequest<R>, apiName: String?): GraphQLResponse<R> =
        suspendCancellableCoroutine { continuation ->
            val operation = if (apiName != null) {
                delegate.query(apiName, request, { continuation.resume(it) }, { continuation.resumeWithException(it) })
            } else {
                delegate.query(request, { continuation.resume(it) }, { continuation.resumeWithException(it) })
            }
            continuation.invokeOnCancellation { operation?.cancel() }
        }

    override suspend fun <R> mutate(request: GraphQLRequest<R>, apiName: String?): GraphQLResponse<R> =
        suspendCancellableCoroutine { continuation ->
            val operation = if (apiName != null) {
                delegate.mutate(apiName, request, { continuation.resume(it) }, { continuation.resumeWithException(it) })
            } else {
                delegate.mutate(request, { continuation.resume(it) }, { continuation.resumeWithException(it) })
            }
            continuation.invokeOnCancellation { operation?.cancel() }
        }
}
