/*
 * Sets the child's first name; isNextEnabled is checked on a copy with the new name, not the stale
 * state.
 */
package com.misano.feature.ageverification.ui.parentconsent

import kotlinx.coroutines.flow.update

internal fun ParentConsentViewModel.updateChildFirstName(firstName: String) {
    mutableUiState.update {
        it.copy(
            childFirstName = firstName,
            isNextEnabled = isFormComplete(it.copy(childFirstName = firstName)),
        )
    }
}
