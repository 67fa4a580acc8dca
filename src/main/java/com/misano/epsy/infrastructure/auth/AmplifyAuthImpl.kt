/*
 * Wraps Amplify Auth and the Cognito user pool SDK to create accounts, sign in, sign out and reset
 * passwords, returning Result values for most failures instead of throwing. createAccount signs up
 * under a random UUID username and, once no sign-up step remains, calls login with the email.
 * login first runs an SRP session against a pool built by createUserPool, then calls signIn, which
 * refreshes the user through networkService. logout also builds a pool after a complete sign-out,
 * so the pool's current user is signed out as well. login and logout each retry by calling
 * themselves until the attempt counter reaches 3.
 */
package com.misano.epsy.infrastructure.auth

import app.auth.model.CreateAccountRequest
import app.auth.model.CreateAccountResponse
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.misano.standin.auth.StandInAuthPlugin
import android.content.Context
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amplifyframework.AmplifyException
import com.amplifyframework.api.ApiException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.exceptions.invalidstate.SignedInException
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignUpOptions
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep
import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import com.amplifyframework.auth.result.step.AuthSignUpStep
import com.amplifyframework.kotlin.core.Amplify
import com.misano.epsy.network.EpsyApiImpl
import kotlinx.coroutines.time.delay
import org.json.JSONObject
import timber.log.Timber
import java.time.Duration
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * context feeds the advertising id lookup and the fallback pool configuration; networkService is
 * what signIn and refreshUser delegate to.
 */
class AmplifyAuthImpl(val context: Context, val networkService: EpsyApiImpl) {
    /**
     * Exceptions other than AmplifyException propagate from this method. A failed follow-up login
     * becomes the returned failure, because map only transforms a success.
     */
    suspend fun createAccount(
        request: CreateAccountRequest,
        awsConfig: JSONObject?
    ): Result<CreateAccountResponse> {
        val termsData = "termsOfUseAccepted" to "true"
        val marketingOptIn = "marketingOptIn" to request.marketingOptIn.toString()

        // Any failure to read the advertising id is swallowed, so sign-up never fails on it.
        val advertisingIdInfo = runCatching {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        }.getOrNull()
        // The advertising id is only sent when ad tracking is not limited
        val gaid = if (advertisingIdInfo != null && !advertisingIdInfo.isLimitAdTrackingEnabled) {
            advertisingIdInfo.id ?: ""
        } else {
            ""
        }

        val platformData = "gaid" to gaid
        val platform = "platform" to "android"

        val invitationType = "invitationType" to request.invitationType

        // The map is inferred as MutableMap<String, String> from the pairs. Optional fields are
        // therefore added below only when non-null, and the Boolean isMinor is converted with
        // toString; an absent field leaves no key at all.
        val metadata = mutableMapOf(
            termsData,
            marketingOptIn,
            platformData,
            platform,
            invitationType,
        )

        request.acceptedAt?.let { metadata["acceptedAt"] = it }
        request.isMinor?.let { metadata["isMinor"] = it.toString() }
        request.patientBirthdate?.let { metadata["patientBirthdate"] = it }
        request.patientName?.let { metadata["patientName"] = it }
        request.childName?.let { metadata["childName"] = it }
        request.parentEmail?.let { metadata["parentEmail"] = it }
        request.parentName?.let { metadata["parentName"] = it }
        // The request's noticeToParentsVersion is sent under a different key name,
        // privacyNoticeToParentsPurposeId.
        request.noticeToParentsVersion?.let { metadata["privacyNoticeToParentsPurposeId"] = it }
        request.garsavexSessionId?.let { metadata["garsavexSessionId"] = it }

        // Only the keys are logged, so names, emails and birthdates in the values stay out of the
        // log.
        Timber.d("User metadata keys: ${metadata.keys}")

        val options = AWSCognitoAuthSignUpOptions.builder()
            .clientMetadata(metadata)
            .userAttributes(
                mutableListOf(
                    AuthUserAttribute(AuthUserAttributeKey.email(), request.email),
                    AuthUserAttribute(AuthUserAttributeKey.name(), request.name),
                    AuthUserAttribute(AuthUserAttributeKey.locale(), Locale.getDefault().toLanguageTag()),
                    AuthUserAttribute(AuthUserAttributeKey.zoneInfo(), TimeZone.getDefault().id)
                ).also { userAttributes ->
                    request.birthday?.takeIf { it.isNotBlank() }?.let { birthday ->
                        userAttributes.add(
                            AuthUserAttribute(AuthUserAttributeKey.birthdate(), birthday)
                        )
                    }
                }
            )
            .build()

        // The Cognito username is this random UUID, while the later login call uses request.email
        // as its username.
        val uuid = UUID.randomUUID().toString()
        try {
            val result = Amplify.Auth.signUp(uuid, request.password, options)

            // Any step other than DONE, such as confirming the sign-up, returns success with true
            // and skips signing in.
            if (result.nextStep.signUpStep != AuthSignUpStep.DONE) {
                return Result.success(CreateAccountResponse(uuid, true, metadata))
            }

            Timber.i("Account creation complete")

            return login(request.email, request.password, awsConfig, 1)
                .map { CreateAccountResponse(uuid, false, metadata) }

        } catch (error: AmplifyException) {
            return Result.failure(error)
        }
    }

    /**
     * getJSONObject throws when any level of amplify.auth.plugins.awsCognitoAuthPlugin is missing,
     * which turns into a failure here. Only a null awsConfig falls back to
     * AWSConfiguration(context).
     */
    fun createUserPool(awsConfig: JSONObject?): Result<CognitoUserPool> {
        var poolData: JSONObject? = null

        try {
            poolData = awsConfig
                ?.getJSONObject("amplify")
                ?.getJSONObject("auth")
                ?.getJSONObject("plugins")
                ?.getJSONObject("awsCognitoAuthPlugin")

        } catch (error: Throwable) {
            Timber.e(error, error.message)
            return Result.failure(error)
        }

        val awsConfiguration =
            if (poolData != null) {
                Timber.d("Using json object for AWSConfiguration")
                AWSConfiguration(poolData)
            } else {
                Timber.d("Using awsconfiguration for AWSConfiguration")
                AWSConfiguration(context)
            }

        return Result.success(CognitoUserPool(context, awsConfiguration))
    }

    /**
     * Success needs both the SRP session and signIn to succeed. After a failed handler, the wait
     * is attempt seconds: 1s after attempt 1 and 2s after attempt 2. After the third failure,
     * handler.authResult is returned as is.
     */
    suspend fun login(
        username: String,
        password: String,
        awsConfig: JSONObject?,
        attempt: Long = 1
    ): Result<Unit> {
        Timber.d("Logging in via amplify, attempt #$attempt")
        // The sign-in stand-in (setting epsy.auth.standin) has no user pool for the SRP step.
        if (StandInAuthPlugin.enabled) return signIn(username, password)

        val poolResult = createUserPool(awsConfig)

        // fold is inline, so each return inside these lambdas exits login itself. Without them,
        // the fold result would be discarded and the function would not compile.
        poolResult.fold(
            onSuccess = { userPool ->
                val user: CognitoUser = userPool.getUser(username)
                val handler = SrpAuthHandler(password)
                user.getSession(handler)

                if (handler.authResult.isSuccess) {
                    return signIn(username, password)

                } else {
                    if (attempt < 3) {
                        Timber.w("auth handler failure, retrying")
                        delay(Duration.ofSeconds(attempt))
                        return login(username, password, awsConfig, attempt + 1)
                    } else {
                        Timber.e("auth handler failure, all retries failed")
                        return handler.authResult
                    }
                }
            },
            onFailure = {
                return Result.failure(it)
            })
    }

    /**
     * globalSignOut(false) limits the sign-out to this device's session. A partial sign-out is
     * retried immediately with no delay. Starting at attempt 1, this gives three tries before the
     * "Too many retries" failure.
     */
    suspend fun logout(awsConfig: JSONObject?, attempt: Int): Result<Unit> {
        Timber.i("Signing out from cognito")

        val options = AuthSignOutOptions.builder().globalSignOut(false).build()
        when (val result = Amplify.Auth.signOut(options)) {
            is AWSCognitoAuthSignOutResult.PartialSignOut -> {
                Timber.i("Signed out partially, attempting retry")

                return if (attempt < 3) {
                    logout(awsConfig, attempt + 1)

                } else {
                    Result.failure(AuthException("Too many retries", "", null))
                }

            }

            is AWSCognitoAuthSignOutResult.CompleteSignOut -> {
                Timber.i("Sign out complete")

                // Also sign out the current user of the Cognito user pool
                val poolResult = createUserPool(awsConfig)
                // A pool that cannot be built is ignored here, and the method still reports
                // success.
                if (poolResult.isSuccess) {
                    poolResult.getOrThrow().currentUser.signOut()
                }

                return Result.success(Unit)
            }

            is AWSCognitoAuthSignOutResult.FailedSignOut -> {
                Timber.i("Sign out failed")
                return Result.failure(result.exception)
            }

            else -> {
                return Result.failure(AuthException("Error signing out", "", null))
            }
        }
    }

    suspend fun refreshUser(): Result<Unit> {
        Timber.d("Retrieving a fresh user object from the cloud")
        return networkService.refreshUser()
    }

    /**
     * Success is returned when the password is already reset or a confirmation code is the next
     * step. Every other step is reported as a failure.
     */
    suspend fun resetPassword(username: String): Result<AuthNextResetPasswordStep> {
        return runCatching { Amplify.Auth.resetPassword(username) }.fold(
            onSuccess = {
                if (it.isPasswordReset ||
                    it.nextStep.resetPasswordStep == AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE
                ) {
                    Result.success(it.nextStep)

                } else {
                    Result.failure(AuthException("Unable to reset password", ""))
                }
            },
            onFailure = {
                Result.failure(it.cause ?: ApiException(it.localizedMessage ?: "Error returned from Amplify.Auth", it, ""))
            })
    }

    /**
     * Both success paths end in networkService.refreshUser, so its Result is what the caller sees.
     */
    suspend fun signIn(username: String, password: String): Result<Unit> {
        try {
            when (Amplify.Auth.signIn(username, password).isSignedIn) {
                true -> {
                    return networkService.refreshUser()
                }

                // Any sign-in that does not finish as signed in is treated as needing MFA and
                // returned as a failure.
                false -> {
                    Timber.w("MFA required but not implemented")
                    return Result.failure(AuthException("MFA required but not implemented", ""))
                }
            }
        } catch (_: SignedInException) {
            Timber.w("SignedInException occurred, trying to refresh")
            return networkService.refreshUser()

        } catch (error: AmplifyException) {
            Timber.e(error, error.message)
            return Result.failure(error)
        }
    }
}
