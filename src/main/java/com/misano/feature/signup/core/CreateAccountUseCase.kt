/*
 * Sends the collected sign-up state as a create-account request through the auth token store and
 * maps the outcome to a SignupStep. A remote-config flag decides whether the terms-acceptance time
 * and the minor flag are sent at all. On success the response yields CheckPasscode when passcode
 * verification is required, or CreateAccountDefaults otherwise. A success value that is itself a
 * Result is unwrapped by reflection. Every failure is logged and becomes a SignupError whose
 * message depends on the exception type.
 */
package com.misano.feature.signup.core

import app.auth.model.CreateAccountRequest
import app.auth.model.CreateAccountResponse
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.AuthException
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.localDateTimeFormatter
import com.misano.feature.signup.R
import com.misano.feature.signup.core.SignupDateFormats.dateFormatter
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import resources.ResourceProvider
import timber.log.Timber

class CreateAccountUseCase(
    private val authDataSource: AuthTokenStore,
    private val resourceProvider: ResourceProvider,
    private val remoteConfig: RemoteConfigController,
    timeFormatter: TimeFormatter
) {

    suspend operator fun invoke(state: CreateAccountState): SignupStep {
        val isCoppaEnabled = remoteConfig
            .getBoolean(RemoteConfigValueBoolean.ENABLE_COPPA_VERIFICATION)

        // Acceptance time and minor flag are only sent when COPPA verification is off
        val termsAccepted = when {
            isCoppaEnabled -> null
            else -> localDateTimeFormatter.format(TimeFormatter.now())
        }
        val isMinor = when {
            isCoppaEnabled -> null
            else -> state.isMinor
        }

        val result = authDataSource.createAccount(
            CreateAccountRequest(
                termsAccepted,
                state.email.lowercase().trim(),
                isMinor,
                state.marketingOptIn,
                state.name,
                state.password,
                state.invitationType.toCognitoMetaDataTag(),
                state.dob?.let { dateFormatter.format(it) },
                state.patientDob?.let { dateFormatter.format(it) },
                state.patientName,
                state.consent?.let { "${it.childFirstName} ${it.childLastName}" },
                state.consent?.parentEmail,
                state.consent?.let { "${it.parentFirstName} ${it.parentLastName}" },
                state.noticeVersion,
                state.garsavexSession?.id
            )
        )

        return if (result.isSuccess) {
            val value: Any? = result.getOrNull()
            // Stays CreateAccountDefaults unless the response asks for passcode verification.
            var accountResult: SignupStep = CreateAccountDefaults
            try {
                // Throws ClassCastException when the value is not a CreateAccountResponse, which
                // sends control to the catch block.
                val response = value as CreateAccountResponse
                if (response.requirePasscodeVerification) {
                    accountResult = CheckPasscode(
                        userName = response.userName,
                        metadata = response.clientMetadata
                    )
                }
            } catch (e: ClassCastException) {
                // The value is a boxed Result itself; unwrap it reflectively
                val boxed = value!! as Result<*>
                // A failed inner Result is mapped to an error here instead of being treated as a
                // success.
                if (!boxed.isSuccess) {
                    // The Result's private value field holds an internal failure object, and that
                    // object's exception field carries the cause.
                    val valueField = value.javaClass.getDeclaredField("value")
                    valueField.isAccessible = true
                    val failure = valueField.get(value)!!
                    val exceptionField = failure.javaClass.getDeclaredField("exception")
                    exceptionField.isAccessible = true
                    val exception = exceptionField.get(failure) as Exception
                    Timber.e(exception, "Error creating account")
                    // AuthException must be tested before AmplifyException because it is a
                    // subclass of it; in the other order it would get the Amplify message.
                    return when (exception) {
                        is AuthException -> SignupError(
                            msg = resourceProvider.getString(R.string.generic_internal_error_message)
                        )

                        is AmplifyException -> SignupError(
                            msg = resourceProvider.getString(R.string.amplify_signup_error_message)
                        )

                        else -> SignupError(
                            msg = resourceProvider.getString(R.string.generic_internal_error_message)
                        )
                    }
                }
                // For a successful inner Result, the value field holds the response itself.
                val valueField = value.javaClass.getDeclaredField("value")
                valueField.isAccessible = true
                val response = valueField.get(value) as CreateAccountResponse
                if (response.requirePasscodeVerification) {
                    accountResult = CheckPasscode(
                        userName = response.userName,
                        metadata = response.clientMetadata
                    )
                }
            }
            accountResult
        } else {
            // Falls back to a generic Exception when the failed result carries none, so the else
            // branch below still yields a SignupError.
            val exception = result.exceptionOrNull() ?: Exception("Exception thrown in ResultFunctions")
            Timber.e(exception, "Error creating account")
            when (exception) {
                is AuthException -> SignupError(
                    msg = resourceProvider.getString(R.string.generic_internal_error_message)
                )

                is AmplifyException -> SignupError(
                    msg = resourceProvider.getString(R.string.amplify_signup_error_message)
                )

                else -> SignupError(
                    msg = resourceProvider.getString(R.string.generic_internal_error_message)
                )
            }
        }
    }
}
