/*
 * Records the consent checkbox state; isNextEnabled is derived from isFormComplete on a copy
 * already carrying the new tick value.
 */
package com.misano.feature.ageverification.ui.parentconsent

import kotlinx.coroutines.flow.update

internal fun ParentConsentViewModel.updateConsentTicked(consentTicked: Boolean) {
    mutableUiState.update {
        it.copy(
            consentTicked = consentTicked,
            isNextEnabled = isFormComplete(
                it.copy(consentTicked = consentTicked),
            ),
        )
    }
}
