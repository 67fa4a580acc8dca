/*
 * Suspending check that reports whether the given user has any MedicationEvent in the Amplify data
 * store.
 */
package com.misano.feature.home.hometasks.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.flow.firstOrNull

class LogFirstMedExistsCheck(
    private val dataStore: AmplifyDataStore,
    private val userId: String,
): suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        val query = dataStore.query(MedicationEvent::class, Where.matches(MedicationEvent.USER_ID.eq(userId)))
        // The first emission decides the result, with null meaning none, and query errors are not
        // caught, so they reach the caller.
        return query.firstOrNull() != null
    }

}
