/*
 * Reads, saves and deletes single Appointment records in the Amplify DataStore, finding them by
 * identifier.
 */
package com.misano.library.datasource.appointment

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

class AppointmentRepository(
    private val dataStore: AmplifyDataStore,
) {
    /**
     * Any exception from the query or the delete becomes a failed Result. An id with no match is
     * only logged and still returns success.
     */
    suspend fun deleteAppointment(id: String): Result<Unit> {
        return runCatching {
            val appointmentToDelete = dataStore.query(
                Appointment::class,
                Where.identifier(Appointment::class.java, id),
            ).firstOrNull()
            if (appointmentToDelete != null) dataStore.delete(appointmentToDelete)
            else Timber.e("Could not find appointment [$id] to delete")
        }
    }

    /**
     * Returns the first record that matches the identifier, or null when there is none.
     */
    suspend fun getAppointment(id: String): Appointment? {
        return dataStore.query(
            Appointment::class,
            Where.identifier(Appointment::class.java, id),
        ).firstOrNull()
    }

    /**
     * Errors from save are logged and returned as a failed Result rather than thrown.
     */
    suspend fun saveAppointment(appointment: Appointment): Result<Unit> {
        return kotlin.runCatching {
            dataStore.save(appointment)
        }.onSuccess {
            Timber.d("Appointment saved to datastore: ${appointment.id}")
        }.onFailure {
            Timber.e(it, "Error saving appointment to datastore")
        }
    }
}
