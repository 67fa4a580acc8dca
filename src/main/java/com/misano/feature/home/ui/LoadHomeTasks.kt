/*
 * Loads home tasks only when no account switch is needed and the remote flag for home tasks is on.
 */
package com.misano.feature.home.ui

import com.misano.library.remoteconfig.RemoteConfigValueBoolean

suspend fun HomeViewModel.LoadHomeTasks() {
    val shouldLoadTasks = !dataSources.caregiverRepository.needsAccountSwitch()
            && dataSources.remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_HOME_TASKS)

    if (shouldLoadTasks) {
        dataSources.homeTasks()
    }
}
