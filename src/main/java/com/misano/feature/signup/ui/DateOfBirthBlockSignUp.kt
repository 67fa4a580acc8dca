package com.misano.feature.signup.ui

import timber.log.Timber

/**
 * Logs and blocks the sign up of a minor through the user data source.
 */
internal suspend fun blockSignUpForMinor(viewModel: DateOfBirthViewModel) {
    // The log line carries no date of birth or user details.
    Timber.d("Blocking sign up for minor")
    viewModel.userDataSource.localSource.blockSignUp()
}
