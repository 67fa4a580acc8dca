/*
 * Sets the child's last name and recomputes isNextEnabled against a copy already holding the new
 * last name.
 */
package com.misano.feature.ageverification.ui.parentconsent

import kotlinx.coroutines.flow.update

internal fun ParentConsentViewModel.updateChildLastName(lastName: String) {
    mutableUiState.update {
        it.copy(
            childLastName = lastName,
            isNextEnabled = isFormComplete(it.copy(childLastName = lastName)),
        )
    }
}
