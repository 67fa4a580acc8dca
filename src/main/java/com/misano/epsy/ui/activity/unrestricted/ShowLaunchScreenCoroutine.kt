/*
 * Opens account creation only when an unfinished signup should be resumed.
 */
package com.misano.epsy.ui.activity.unrestricted

@Suppress("DEPRECATION")
internal suspend fun LaunchActivity.showLaunchScreenCoroutine() {
    if (shouldResumeSignup()) {
        openCreateAccount()
    }
}
