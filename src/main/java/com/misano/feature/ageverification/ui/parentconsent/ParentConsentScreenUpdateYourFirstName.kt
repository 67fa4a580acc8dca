/*
 * Sets yourFirstName and recomputes isNextEnabled by testing isFormComplete on a copy that already
 * includes the edit.
 */
package com.misano.feature.ageverification.ui.parentconsent

import kotlinx.coroutines.flow.update

internal fun ParentConsentViewModel.updateYourFirstName(firstName: String) {
    mutableUiState.update {
        it.copy(
            yourFirstName = firstName,
            isNextEnabled = isFormComplete(it.copy(yourFirstName = firstName)),
        )
    }
}
