/*
 * Turns the values from an appointment form into a new Appointment, saves it, schedules its
 * reminder and then logs a completion event. The whole body runs inside withContext on the io
 * dispatcher, so it can be called from the main thread. The save comes before the reminder, and
 * the event is logged only if neither step throws.
 */
package com.misano.feature.logging.appointment.core

import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.core.coroutines.DispatcherFactory
import com.misano.core.ext.TimeUtils
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.appointment.AppointmentNotificationRepository
import com.misano.library.datasource.appointment.AppointmentRepository
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.withContext
import java.util.Calendar

class CreateAppointmentUseCase(
    private val analyticsController: AnalyticsController,
    private val appointmentRepository: AppointmentRepository,
    private val appointmentNotificationRepository: AppointmentNotificationRepository,
    private val userRepository: UserRepository,
    private val timeUtils: TimeUtils,
    private val dispatcherFactory: DispatcherFactory
) {

    suspend operator fun invoke(
        eventAt: Calendar,
        reminderActive: Boolean,
        appointmentFor: String,
        type: String,
        whoIsItWith: String,
        notes: String
    ) = withContext(dispatcherFactory.io) {
        val newAppointment = Appointment.builder()
            .appointmentDate(timeUtils.temporalFrom(eventAt))
            .remindersActive(reminderActive)
            .appointmentType(appointmentFor)
            .title(type)
            .caregiverText(whoIsItWith)
            .notes(notes)
            .userId(userRepository.user?.id)
            .build()

        appointmentRepository.saveAppointment(newAppointment)
        appointmentNotificationRepository.scheduleReminder(newAppointment)

        // Each flag treats whitespace-only text as not added, so notes of "  " log notes_added as
        // false.
        analyticsController.logEvent(
            "new_appointment.completed",
            "type_added" to type.isNotBlank(),
            "doctor_added" to whoIsItWith.isNotBlank(),
            "notes_added" to notes.isNotBlank()
        )
    }

}
