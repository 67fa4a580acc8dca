package com.misano.feature.home.hometasks.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.hometasks.models.HomeTask
import kotlinx.coroutines.flow.firstOrNull

class LogFirstMedHomeTaskAction(
    private val dataStore: AmplifyDataStore,
    private val userId: String,
    private val showLogMedicationIntro: () -> Unit,
    private val showAddMedicationDialog: () -> Unit,
): suspend (HomeTask) -> Unit {

    override suspend operator fun invoke(task: HomeTask) {
        // Unlike AddMedicationExistsCheck, archived medications are not filtered out, so any
        // record for userId counts.
        val query = dataStore.query(Medication::class, Where.matches(Medication.USER_ID.eq(userId)))
        // No medication yet means the add dialog replaces the intro.
        if (query.firstOrNull() != null) {
            showLogMedicationIntro()

        } else {
            showAddMedicationDialog()
        }
    }

}
