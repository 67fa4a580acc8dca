/*
 * Looks up a single appointment by id on the io dispatcher and returns it, or null when the
 * repository finds none, without touching reminders or analytics.
 */
package com.misano.feature.logging.appointment.core

import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.core.coroutines.DispatcherFactory
import com.misano.library.datasource.appointment.AppointmentRepository
import kotlinx.coroutines.withContext

class GetAppointmentUseCase(
    private val appointmentRepository: AppointmentRepository,
    private val dispatcherFactory: DispatcherFactory
) {

    suspend operator fun invoke(appointmentId: String) : Appointment? = withContext(dispatcherFactory.io) {
        appointmentRepository.getAppointment(appointmentId)
    }

}
