/*
 * Runs initAutoLaunch each time the activity reaches STARTED and cancels it when the activity
 * drops below that state. The call suspends until the lifecycle is destroyed.
 */
package com.misano.epsy.ui.activity.unrestricted

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

@Suppress("DEPRECATION")
internal suspend fun LaunchActivity.initAutoLaunchCoroutine() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        initAutoLaunch()
    }
}
