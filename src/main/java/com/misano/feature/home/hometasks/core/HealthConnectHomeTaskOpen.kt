/*
 * Task-open handler that ignores the HomeTask it is given and runs the injected
 * openSetupHealthConnect callback on each call.
 */
package com.misano.feature.home.hometasks.core

import com.misano.library.datasource.hometasks.models.HomeTask

class HealthConnectHomeTaskOpen(
    private val openSetupHealthConnect: () -> Unit,
): suspend (HomeTask) -> Unit {

    override suspend operator fun invoke(task: HomeTask) {
        openSetupHealthConnect()
    }

}
