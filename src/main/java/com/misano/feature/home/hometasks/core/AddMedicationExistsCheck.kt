/*
 * Suspending check that reports whether the given user has at least one Medication with no
 * ARCHIVED_AT value in the Amplify data store.
 */
package com.misano.feature.home.hometasks.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.flow.firstOrNull

class AddMedicationExistsCheck(
    private val dataStore: AmplifyDataStore,
    private val userId: String,
): suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        // Both conditions must hold, so an archived medication of this user, or any medication of
        // another user, does not count.
        val myMedications = Medication.ARCHIVED_AT.eq(null).and(Medication.USER_ID.eq(userId))
        val query = dataStore.query(Medication::class, Where.matches(myMedications))
        // Whatever the query flow emits first counts as found, a flow that ends with nothing gives
        // null and so false, and query errors reach the caller.
        return query.firstOrNull() != null
    }

}
