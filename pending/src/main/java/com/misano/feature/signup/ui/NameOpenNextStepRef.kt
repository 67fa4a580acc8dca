package com.misano.feature.signup.ui

import com.misano.library.remoteconfig.RemoteConfigValueBoolean

import kotlinx.coroutines.flow.update

internal fun NameViewModel.openNextStep() {
    val name = nameState.value.name
    //Set name on signup state
    signupState.state.update { it.copy(username = name) }

    // Remote config decides whether the date of birth screen comes before email.
    if (remoteConfig.isEnabled(RemoteConfigValueBoolean.ENABLE_BIRTHDAY_VERIFICATION)) {
        action.value = OpenDobAction // Set action to open dob screen
    } else {
        action.value = OpenEmailAction // Set action to open email screen
    }
}
