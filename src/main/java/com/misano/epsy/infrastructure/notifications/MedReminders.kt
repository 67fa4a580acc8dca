package com.misano.epsy.infrastructure.notifications

import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.medication.plannedmedications.toPlannedMedicationEvents
import com.misano.library.datasource.user.models.UserV2
import com.misano.library.medreminders.MedReminder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * The reminders of the user's unarchived medications that have reminders active, one for each
 * planned time. A new list is emitted each time the user's medications change. The live query
 * takes no predicate: DataStore adds each changed item's id to an AND group in place, so after
 * changes to two medications such a query would drop them; the filters run on each snapshot.
 * A query whose store was cleared at log out fails on the next change; it ends here, logged.
 */
fun medReminders(user: UserV2): Flow<List<MedReminder>> = flow {
    emitAll(AmplifyDataStore.observeQuery(Medication::class, ObserveQueryOptions()).map { snapshot ->
        snapshot.items.filter { it.archivedAt == null && it.userId == user.id && it.remindersActive == true }
            .flatMap { toPlannedMedicationEvents(it) }
            .map { MedReminder(it.time, it.timeId, it.parentMedication.id, false) }
    })
}.catch { Timber.w(it, "Error observing the reminders' medications") }
