/*
 * Replaces the editable fields of a stored appointment, saves the result, resets its reminder and
 * logs an edit event, all on the io dispatcher. Unlike creation, the record must already exist,
 * and its user id is not set here.
 */
package com.misano.feature.logging.appointment.core

import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.core.coroutines.DispatcherFactory
import com.misano.core.ext.TimeUtils
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.appointment.AppointmentNotificationRepository
import com.misano.library.datasource.appointment.AppointmentRepository
import kotlinx.coroutines.withContext
import java.util.Calendar

class EditAppointmentUseCase(
    private val analyticsController: AnalyticsController,
    private val appointmentRepository: AppointmentRepository,
    private val appointmentNotificationRepository: AppointmentNotificationRepository,
    private val timeUtils: TimeUtils,
    private val dispatcherFactory: DispatcherFactory
) {

    suspend operator fun invoke(
        oldAppointmentId: String,
        eventAt: Calendar,
        reminderActive: Boolean,
        appointmentFor: String,
        type: String,
        whoIsItWith: String,
        notes: String
    ) = withContext(dispatcherFactory.io) {
        // A missing id fails the whole call with IllegalStateException before anything is saved or
        // any reminder is changed.
        val oldAppointment = appointmentRepository.getAppointment(oldAppointmentId)
            ?: throw IllegalStateException("No appointment found with id $oldAppointmentId")

        // copyOfBuilder starts from the stored values, so the id, the user id and any field not
        // set below carry over unchanged.
        val updatedAppointment = oldAppointment.copyOfBuilder()
            .appointmentDate(timeUtils.temporalFrom(eventAt))
            .remindersActive(reminderActive)
            .appointmentType(appointmentFor)
            .title(type)
            .caregiverText(whoIsItWith)
            .notes(notes)
            .build()

        appointmentRepository.saveAppointment(updatedAppointment)
        // Runs only after the save returns. The old reminder is cancelled first, so one no longer
        // due (the appointment moved to within a day) does not stay behind.
        appointmentNotificationRepository.cancelReminder(updatedAppointment)
        // The new reminder is built from updatedAppointment, so it sees the new date and the new
        // reminder flag.
        appointmentNotificationRepository.scheduleReminder(updatedAppointment)

        // These are the same flags as on creation, taken from the new text, so whitespace-only
        // text counts as not added.
        analyticsController.logEvent(
            "edit_appointment.completed",
            "type_added" to type.isNotBlank(),
            "doctor_added" to whoIsItWith.isNotBlank(),
            "notes_added" to notes.isNotBlank()
        )
    }

}
