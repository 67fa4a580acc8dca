/*
 * Handles a Cognito user-pool sign-in with the given password and records the outcome in
 * authResult, which callers read after the SDK has invoked the callbacks. The SDK supplies the
 * user id when it asks for details. Success saves the access and ID JWTs into the AuthRepository
 * token store. A failure or an unexpected challenge stores a failed Result.
 */
package com.misano.epsy.infrastructure.auth

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amplifyframework.auth.AuthException
import com.misano.library.datasource.auth.AuthRepository
import org.koin.core.component.KoinComponent
import timber.log.Timber

internal class SrpAuthHandler(private val password: String) : AuthenticationHandler, KoinComponent {
    /**
     * Resolved from Koin on first use, so building the handler needs no repository; SYNCHRONIZED
     * keeps a single instance if callbacks run on different threads.
     */
    private val dataSourceLazy: Lazy<AuthRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AuthRepository>() }

    /**
     * Starts as a failure so that a caller reading it before any terminal callback sees an error
     * rather than success.
     */
    var authResult: Result<Unit> = Result.failure(AuthException("SRP auth handler did not complete", ""))

    override fun authenticationChallenge(continuation: ChallengeContinuation) {
        // Any challenge is treated as an error, and the continuation is never resumed.
        authResult = Result.failure(AuthException("Unexpected auth challenge received: ${continuation.challengeName}", ""))
    }

    override fun getAuthenticationDetails(
        authenticationContinuation: AuthenticationContinuation,
        userId: String
    ) {
        Timber.d("No cached session available. Auth details required")
        val authenticationDetails = AuthenticationDetails(userId, password, null)
        authenticationContinuation.setAuthenticationDetails(authenticationDetails)
        authenticationContinuation.continueTask()
    }

    override fun getMFACode(multiFactorAuthenticationContinuation: MultiFactorAuthenticationContinuation) {
        Timber.d("Multi-factor auth code requested")
        Timber.e("MFA not configured, but has been requested")
        multiFactorAuthenticationContinuation.continueTask()
    }

    override fun onFailure(exception: Exception) {
        Timber.e(exception, "Auth failure")
        authResult = Result.failure(exception)
    }

    override fun onSuccess(
        userSession: CognitoUserSession,
        device: CognitoDevice?
    ) {
        Timber.i("Auth session retrieved from cache successfully")
        val accessToken = userSession.accessToken.jwtToken
        val idToken = userSession.idToken.jwtToken
        val prefs = dataSourceLazy.value.tokenStore.preferences
        // The !! makes a missing token throw here, before authResult is set to success.
        prefs.putString("access_token", accessToken!!)
        prefs.putString("id_token", idToken!!)
        authResult = Result.success(Unit)
    }
}
