/*
 * Handles Next. With no picked date it sets invalidDob, so the screen shows the error. Otherwise
 * it confirms the date in the verification flow and emits OpenWho, which the screen handles and
 * clears.
 */
package com.misano.feature.ageverification.ui.userdob

import kotlinx.coroutines.flow.update

internal class OnNextClickedReference(
    private val receiver: CoppaRemediationDateOfBirthViewModel,) : () -> Unit {
    override fun invoke() {
        val userDob = receiver.formState.value.dob
        if (userDob == null) {
            receiver.mutableFormState.update { it.copy(invalidDob = true) }
        } else {
            receiver.verificationFlow.setDateConfirmed(userDob)
            receiver.mutableSubmitState.update { CoppaAction.OpenWho }
        }
    }
}
