/*
 * Suspending check that reports whether any Appointment belonging to the given user exists in the
 * Amplify data store.
 */
package com.misano.feature.home.hometasks.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.flow.firstOrNull

class AppointmentsExistCheck(
    private val dataStore: AmplifyDataStore,
    private val userId: String,
): suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        // Unlike the medication check, this one wraps the query so that it never throws.
        return try {
            val query = dataStore.query(Appointment::class, Where.matches(Appointment.USER_ID.eq(userId)))
            query.firstOrNull() != null
        } catch (error: Throwable) {
            // Any failure, whether from building the query or collecting it, is reported as no
            // appointments found.
            false
        }
    }

}
