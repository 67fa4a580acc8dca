/*
 * Task-open handler that ignores the HomeTask it receives and just runs the injected
 * showCaregivers callback.
 */
package com.misano.feature.home.hometasks.core

import com.misano.library.datasource.hometasks.models.HomeTask

class CaregiversHomeTaskOpen(
    private val showCaregivers: () -> Unit,
): suspend (HomeTask) -> Unit {

    override suspend operator fun invoke(task: HomeTask) {
        showCaregivers()
    }

}
