package com.misano.feature.signup.ui

import com.misano.library.remoteconfig.RemoteConfigValueBoolean

import kotlinx.coroutines.flow.update

internal fun NameViewModel.openNextStep() {
    val name = nameState.value.name
    //Set name on signup state
    signupState.state.update { it.copy(name = name) }

    // Remote config decides whether the date of birth screen comes before email.
    if (remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_BIRTHDAY_VERIFICATION)) {
        errorState.value = OpenDobAction // Set action to open dob screen
    } else {
        errorState.value = OpenEmailAction // Set action to open email screen
    }
}
