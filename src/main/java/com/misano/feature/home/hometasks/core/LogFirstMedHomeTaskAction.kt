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
        // As in AddMedicationExistsCheck, only medications with no ARCHIVED_AT for this user count.
        val query = dataStore.query(Medication::class, Where.matches(Medication.ARCHIVED_AT.eq(null).and(Medication.USER_ID.eq(userId))))
        // No medication yet means the add dialog replaces the intro.
        if (query.firstOrNull() != null) {
            showLogMedicationIntro()

        } else {
            showAddMedicationDialog()
        }
    }

}
