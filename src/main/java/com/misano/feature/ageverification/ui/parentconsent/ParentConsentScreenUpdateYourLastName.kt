/*
 * Sets yourLastName; the update lambda passes a patched copy to isFormComplete so isNextEnabled
 * reflects this edit.
 */
package com.misano.feature.ageverification.ui.parentconsent

import kotlinx.coroutines.flow.update

internal fun ParentConsentViewModel.updateYourLastName(lastName: String) {
    mutableUiState.update {
        it.copy(
            yourLastName = lastName,
            isNextEnabled = isFormComplete(it.copy(yourLastName = lastName)),
        )
    }
}
