/*
 * Task-open handler that ignores the HomeTask it receives and just runs the injected
 * openAddMedication callback.
 */
package com.misano.feature.home.hometasks.core

import com.misano.library.datasource.hometasks.models.HomeTask

class AddMedicationHomeTaskOpen(
    private val openAddMedication: () -> Unit
): suspend (HomeTask) -> Unit {

    override suspend operator fun invoke(task: HomeTask) {
        openAddMedication()
    }

}
