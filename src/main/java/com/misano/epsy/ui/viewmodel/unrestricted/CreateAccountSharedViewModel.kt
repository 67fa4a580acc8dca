/*
 * Gathers sign-up fields across screens and submits them as one account-creation request with the
 * chosen role. The outcome is exposed through accountState as it moves from NOT_STARTED to
 * PROCESSING, then to COMPLETE. On failure, the error goes to onFailedToCreateAccount with a
 * localized message.
 */
package com.misano.epsy.ui.viewmodel.unrestricted

import app.auth.model.CreateAccountRequest
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.auth.cognito.exceptions.service.UsernameExistsException
import com.misano.epsy.R
import com.misano.epsy.infrastructure.auth.AccountCreationState
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class CreateAccountSharedViewModel : ViewModel() {
    /**
     * These plain fields are filled in by the sign-up screens and read only when submitAccount
     * builds the request.
     */
    var newsletterOptIn: Boolean = false
    var termsAccepted: Boolean = false
    val accountState = MutableStateFlow(AccountCreationState.NOT_STARTED)
    var firstName: String = ""
    var email: String = ""
    var password: String = ""
    /**
     * Resolved from Koin on the first access of .value, not at construction.
     */
    val authRepository: Lazy<AuthTokenStore> = inject(AuthTokenStore::class.java)

    /**
     * The request's positional fields, in order, are the timestamp, normalised email, opt-in,
     * terms, first name, password, the role tag, and eight trailing nulls. The result is handled
     * with onSuccess and onFailure.
     */
    private suspend fun submitAccount(role: UserV2.Role) = authRepository.value.createAccount(
        CreateAccountRequest(
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss", Locale.US
            ).apply {
                // The timestamp is in device-local wall time, and the pattern has no zone field,
                // so no UTC offset is sent. Locale.US keeps its digits ASCII on any phone.
                timeZone = TimeZone.getDefault()
            }.format(Calendar.getInstance().time),
            this@CreateAccountSharedViewModel.email.lowercase().trim(),
            this@CreateAccountSharedViewModel.newsletterOptIn,
            this@CreateAccountSharedViewModel.termsAccepted,
            this@CreateAccountSharedViewModel.firstName,
            password,
            role.toCognitoMetaDataTag(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    )

    fun createAccount(context: Context, role: UserV2.Role) {
        // The reset happens synchronously, before the coroutine starts, so a retry begins from
        // NOT_STARTED.
        accountState.update { AccountCreationState.NOT_STARTED }
        viewModelScope.launch {
            accountState.update { AccountCreationState.PROCESSING }
            submitAccount(role)
                .onSuccess {
                    accountState.update { AccountCreationState.COMPLETE }
                }
                .onFailure {
                    // A duplicate username gets its own message, and every other failure gets the
                    // general one. Both pass along the raw exception message and accountState.
                    when (it) {
                        is UsernameExistsException -> {
                            onFailedToCreateAccount(
                                it.message,
                                context.getString(R.string.caregiver_clinician_create_account_error_username_exists),
                                accountState
                            )
                        }

                        else -> {
                            onFailedToCreateAccount(
                                it.message,
                                context.getString(R.string.caregiver_clinician_create_account_error_general),
                                accountState
                            )
                        }
                    }

                }
        }
    }

}
