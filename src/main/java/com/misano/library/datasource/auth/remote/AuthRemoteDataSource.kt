/*
 * Wraps Amplify Kotlin auth calls so that each outcome comes back as a Result instead of a thrown
 * exception. Fetching a session yields Tokens only for a signed-in Cognito session whose access
 * and ID tokens are both non-blank. Resending and confirming sign-up codes log any failure and
 * reduce success to Unit.
 */
package com.misano.library.datasource.auth.remote

import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthConfirmSignUpOptions
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthResendSignUpCodeOptions
import com.amplifyframework.auth.exceptions.SignedOutException
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.kotlin.auth.Auth
import timber.log.Timber

class AuthRemoteDataSource(private val auth: Auth) {
    suspend fun fetchAuthSession(forceRefresh: Boolean): Result<Tokens> {
        Timber.d("Refreshing auth tokens via cognito")

        val session = runCatching {
            val options = AuthFetchSessionOptions.builder()
                .forceRefresh(forceRefresh)
                .build()
            auth.fetchAuthSession(options)
        }.getOrElse { return Result.failure(it) }

        if (!session.isSignedIn) {
            return Result.failure(
                SignedOutException("Unable to refresh auth token. User is signed out.")
            )
        }

        // A session that is not a Cognito session throws IllegalStateException here instead of
        // returning a failure.
        check(session is AWSCognitoAuthSession)
        val tokens = session.userPoolTokensResult.value

        // A missing token result makes both checks true, so null and blank tokens alike give
        // EmptyTokenException.
        return if (tokens?.accessToken.isNullOrBlank() || tokens?.idToken.isNullOrBlank()) {
            Result.failure(EmptyTokenException.INSTANCE)
        } else {
            Result.success(
                Tokens(
                    accessToken = requireNotNull(tokens?.accessToken),
                    idToken = requireNotNull(tokens?.idToken)
                )
            )
        }
    }

    suspend fun resendCode(username: String): Result<Unit> {
        Timber.i("Resending validation code")
        val options = AWSCognitoAuthResendSignUpCodeOptions.builder()
            .metadata(mapOf("platform" to "android"))
            .build()

        // map discards the resend result, so callers see only success or the caught error.
        return runCatching { auth.resendSignUpCode(username, options) }
            .onFailure { Timber.e(it) }
            .map { }
    }

    suspend fun validateCode(
        username: String,
        code: String,
        metadata: Map<String, String>
    ): Result<Unit> {
        Timber.i("Validating code")
        val options = AWSCognitoAuthConfirmSignUpOptions.builder()
            .clientMetadata(metadata)
            .build()

        return runCatching { auth.confirmSignUp(username, code, options) }
            .onFailure { Timber.e(it) }
            .mapCatching { result ->
                if (!result.isSignUpComplete) {
                    Timber.e("Signup not completed with code validation")
                    error("Signup not completed with code validation")
                }
            }
    }
}
