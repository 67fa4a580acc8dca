/*
 * Removes an appointment and its pending reminder, then logs a deletion event. The lookup, the
 * cancel and the delete run on the io dispatcher. The event is logged after withContext returns,
 * back on the caller's context, and only if nothing threw.
 */
package com.misano.feature.logging.appointment.core

import com.misano.core.coroutines.DispatcherFactory
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.appointment.AppointmentNotificationRepository
import com.misano.library.datasource.appointment.AppointmentRepository
import kotlinx.coroutines.withContext

class DeleteAppointmentUseCase(
    private val analyticsController: AnalyticsController,
    private val appointmentRepository: AppointmentRepository,
    private val appointmentNotificationRepository: AppointmentNotificationRepository,
    private val dispatcherFactory: DispatcherFactory
) {

    suspend operator fun invoke(appointmentId: String) {
        withContext(dispatcherFactory.io) {
            // An unknown id skips the cancel, but the delete below is still called with that id.
            appointmentRepository.getAppointment(appointmentId)?.let {
                appointmentNotificationRepository.cancelReminder(it)
            }
            appointmentRepository.deleteAppointment(appointmentId)
        }
        analyticsController.logEvent("appointment.deleted")
    }

}
