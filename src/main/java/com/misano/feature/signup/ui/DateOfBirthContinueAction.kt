package com.misano.feature.signup.ui

import androidx.lifecycle.viewModelScope
import com.misano.library.remoteconfig.RemoteConfigValueBoolean

import java.time.temporal.ChronoUnit

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class DateOfBirthContinueAction(private val vm: DateOfBirthViewModel) : () -> Unit {
    override fun invoke() {
        val fcCoppaEnabled =
            vm.remoteConfig.getBoolean(
                RemoteConfigValueBoolean.ENABLE_COPPA_VERIFICATION,
            )
        val dob = vm.dobState.value.dob
        // With no date picked, the screen shows the invalid state and stays put.
        if (dob == null) {
            vm.dobStateFlow.update { it.copy(invalidDob = true) }
            return
        }
        // Saved before any age check, so it is stored even when the warning is shown.
        vm.signupRepository.setDob(dob)

        if (fcCoppaEnabled) {
            vm.eventFlow.update { SignupScreenCallbacks.Who }
        } else vm.viewModelScope.launch {
            val today = com.misano.core.ext.TimeFormatter.today()

            // Under 13 full years, or today or later, shows the warning. Someone born exactly 13
            // years ago today passes; a sign-up blocked earlier for a minor shows it whatever the date.
            if (vm.userDataSource.localSource.isSignUpBlocked() || ChronoUnit.YEARS.between(dob, today) < 13L || !dob.isBefore(today)) {
                vm.dobStateFlow.update {
                    it.copy(showAgeWarning = true)
                }
            } else {
                vm.eventFlow.update { SignupScreenCallbacks.Email }
            }
        }
    }
}
