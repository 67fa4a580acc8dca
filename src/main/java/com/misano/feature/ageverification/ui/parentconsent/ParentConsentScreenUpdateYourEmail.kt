package com.misano.feature.ageverification.ui.parentconsent

import kotlinx.coroutines.flow.update

/**
 * The email format is not checked here; confirmConsent checks it.
 */
internal fun ParentConsentViewModel.updateYourEmail(email: String) {
    mutableUiState.update {
        it.copy(
            yourEmail = email,
            isNextEnabled = isFormComplete(it.copy(yourEmail = email)),
            // Editing the e-mail clears a previously shown validation error
            invalidEmail = false,
        )
    }
}
