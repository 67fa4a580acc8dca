package com.misano.feature.home.hometasks.core

import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.hometasks.models.HomeTask

class LogFirstMedHomeTaskAction(
    private val dataStore: AmplifyDataStore,
    private val userId: String,
    private val showLogMedicationIntro: () -> Unit,
    private val showAddMedicationDialog: () -> Unit,
): suspend (HomeTask) -> Unit {

    override suspend operator fun invoke(task: HomeTask) {
        // The add-medication task's own check: only medications with no ARCHIVED_AT for this user count.
        // No medication yet means the add dialog replaces the intro.
        if (AddMedicationExistsCheck(dataStore, userId)()) {
            showLogMedicationIntro()

        } else {
            showAddMedicationDialog()
        }
    }

}
