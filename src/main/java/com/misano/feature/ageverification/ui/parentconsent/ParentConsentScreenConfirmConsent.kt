/*
 * Submits the parent consent form: once the form is complete and the email passes emailValidator,
 * it stores a Consent with the repository, then signals ConsentProvidedEvent through viewEvent for
 * the screen to handle.
 */
package com.misano.feature.ageverification.ui.parentconsent

import androidx.lifecycle.viewModelScope
import com.misano.feature.ageverification.core.Consent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Does nothing while the form is incomplete; an invalid email only sets invalidEmail.
 */
internal fun ParentConsentViewModel.confirmConsent() {
    if (isFormComplete(uiState.value)) {
        if (emailValidator.test(uiState.value.yourEmail)) {
            // Destructuring is positional, so these five names bind the state's first five
            // properties in declaration order; reordering that class would silently swap the
            // Consent fields.
            val (yourFirstName, yourLastName, childFirstName, childLastName, yourEmail) = mutableUiState.value
            ageVerificationRepository.setVerificationResult(
                Consent(
                    parentFirstName = yourFirstName,
                    parentLastName = yourLastName,
                    childFirstName = childFirstName,
                    childLastName = childLastName,
                    parentEmail = yourEmail,
                ),
            )
            viewModelScope.launch {
                mutableUiState.update { current ->
                    current.copy(viewEvent = ConsentProvidedEvent)
                }
            }
        } else {
            mutableUiState.update { state ->
                state.copy(invalidEmail = true)
            }
        }
    }
}
