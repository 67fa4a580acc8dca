/*
 * Runs a Cognito user-pool sign-in through the SDK's callback interface and records the outcome in
 * result. When the SDK asks for credentials, it supplies the constructor password. On success, the
 * session's access and ID JWTs are stored through AuthRepository. A challenge or a failure
 * replaces result with a failure.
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
import com.misano.library.datasource.auth.AccessToken
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.auth.IdToken
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class SRPAuthenticationHandler(
    private val password: String
) : AuthenticationHandler, KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so AuthRepository must be registered in Koin before
     * onSuccess runs.
     */
    private val authRepository: AuthRepository by inject()

    /**
     * This failure stays in place if no callback ever assigns a result.
     */
    var result: Result<Unit> = Result.failure(
        AuthException("SRP auth handler did not complete", "")
    )

    override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) {
        Timber.i("Auth session retrieved from cache successfully")
        val accessToken = userSession.accessToken.jwtToken
        val idToken = userSession.idToken.jwtToken
        // The !! operators throw on a null token, and they do so before result becomes success.
        authRepository.storeTokens(AccessToken(accessToken!!), IdToken(idToken!!))
        result = Result.success(Unit)
    }

    override fun getAuthenticationDetails(
        authenticationContinuation: AuthenticationContinuation,
        userId: String
    ) {
        Timber.d("No cached session available. Auth details required")
        // The null third argument means no validation data is sent with the userId and password.
        val authDetails = AuthenticationDetails(userId, password, null)

        authenticationContinuation.setAuthenticationDetails(authDetails)
        authenticationContinuation.continueTask()
    }

    override fun getMFACode(
        multiFactorAuthenticationContinuation: MultiFactorAuthenticationContinuation
    ) {
        Timber.d("Multi-factor auth code requested")
        Timber.e("MFA not configured, but has been requested")
        // Resumes without providing any code, and leaves result unchanged.
        multiFactorAuthenticationContinuation.continueTask()
    }

    override fun authenticationChallenge(continuation: ChallengeContinuation) {
        // Any challenge counts as a failure, and the continuation is never resumed.
        result = Result.failure(
            AuthException("Unexpected auth challenge received: ${continuation.challengeName}", "")
        )
    }

    override fun onFailure(exception: Exception) {
        // Keeps the SDK's own exception, so callers see the original cause.
        result = Result.failure(exception)
    }

}
