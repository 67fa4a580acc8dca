/*
 * Toggles one terms checkbox and recomputes whether the confirm button may be enabled.
 */
package com.misano.feature.signup.ui

import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.update

internal fun PasswordViewModel.updateTermsCheck(option: DobTermsAndConditionsOptions) {
    passwordStateFlow.update { old ->
        val updatedTerms = old.terms.toMutableMap().apply {
            // An option missing from the map counts as unchecked, so its first toggle sets it to
            // true.
            this[option] = !getOrDefault(option, false)
        }.toImmutableMap()

        // The confirm button is enabled only when every required term is checked
        val allDefaultAccepted = TermsAndConditionsDefaults.defaultAcceptedTerms.all {
            updatedTerms.getOrDefault(it, false)
        }

        old.copy(enableTermsConfirmButton = allDefaultAccepted, terms = updatedTerms)
    }
}
