/*
 * Returns true when the active user has at least one MedicationEvent record. It filters by user ID
 * and reads only the first emitted result, so an empty query gives false.
 */
package com.misano.epsy.ui.home.tasks

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.flow.firstOrNull

internal class HasMedicationEvents(private val viewModel: HomeTasksViewModel) {
    suspend operator fun invoke(): Boolean {
        return AmplifyDataStore.query(
            MedicationEvent::class,
            Where.matches(MedicationEvent.USER_ID.eq(viewModel.activeUserId)),
        ).firstOrNull() != null
    }
}
