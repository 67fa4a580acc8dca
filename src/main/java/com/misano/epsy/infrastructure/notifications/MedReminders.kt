package com.misano.epsy.infrastructure.notifications

import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.medication.plannedmedications.toPlannedMedicationEvents
import com.misano.library.datasource.user.models.UserV2
import com.misano.library.medreminders.MedReminder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The reminders of the user's unarchived medications that have reminders active, one for each
 * planned time. A new list is emitted each time the user's medications change.
 */
fun medReminders(user: UserV2): Flow<List<MedReminder>> = flow {
    val options = ObserveQueryOptions(
        Medication.ARCHIVED_AT.eq(null).and(Medication.USER_ID.eq(user.id)),
        null
    )
    emitAll(AmplifyDataStore.observeQuery(Medication::class, options).map { snapshot ->
        snapshot.items.filter { it.remindersActive == true }
            .flatMap { toPlannedMedicationEvents(it) }
            .map { MedReminder(it.time, it.timeId, it.parentMedication.id, false) }
    })
}
