/*
 * Task-open handler that ignores the HomeTask it is given and runs the injected
 * openPastMedicationsTried callback on each call.
 */
package com.misano.feature.home.hometasks.core

import com.misano.library.datasource.hometasks.models.HomeTask

class LogMedsTriedHomeTaskOpen(
    private val openPastMedicationsTried: () -> Unit,
): suspend (HomeTask) -> Unit {

    override suspend operator fun invoke(task: HomeTask) {
        openPastMedicationsTried()
    }

}
