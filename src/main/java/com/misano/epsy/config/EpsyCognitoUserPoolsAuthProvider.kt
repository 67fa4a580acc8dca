package com.misano.epsy.config

import com.amplifyframework.api.ApiException
import com.amplifyframework.api.aws.sigv4.CognitoUserPoolsAuthProvider
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.core.Amplify
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException

/**
 * Signs GraphQL requests with the user pool ID token rather than the access token: the API's group
 * rules read the custom:caregiver_patients claim, which only the ID token carries. AppSync calls
 * both methods off the main thread, so they wait for the Auth category.
 */
class EpsyCognitoUserPoolsAuthProvider : CognitoUserPoolsAuthProvider {

    @Throws(ApiException::class)
    override fun getLatestAuthToken(): String {
        val session = await<AuthSession> { onResult, onError -> Amplify.Auth.fetchAuthSession(onResult, onError) }
        val tokens = (session as? AWSCognitoAuthSession)?.userPoolTokensResult?.value
        return tokens?.idToken
            ?: throw ApiException.ApiAuthException("No user pool token available.", "Sign in before calling the API.")
    }

    @Throws(ApiException::class)
    override fun getUsername(): String {
        val user = await<AuthUser> { onResult, onError -> Amplify.Auth.getCurrentUser(onResult, onError) }
        return user.username
    }

    private fun <T> await(call: (com.amplifyframework.core.Consumer<T>, com.amplifyframework.core.Consumer<AuthException>) -> Unit): T {
        val future = CompletableFuture<T>()
        call({ future.complete(it) }, { future.completeExceptionally(it) })
        try {
            return future.get()
        } catch (e: ExecutionException) {
            throw ApiException.ApiAuthException(e.cause?.message ?: "Auth failure", e.cause, "Sign in again.")
        }
    }
}
