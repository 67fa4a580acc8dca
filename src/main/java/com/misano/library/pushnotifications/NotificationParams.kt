/*
 * Holds the intent extra keys and a fixed notification id.
 */
package com.misano.library.pushnotifications

object NotificationParams {

    object Appointment {
        const val AppointmentReminderTitle = "appointment_reminder_title"
        const val AppointmentReminderDate = "appointment_reminder_date"
        const val OneDayAppointmentReminderKey = "one_day_appointment_reminder_key"
        /**
         * Passed to notify as the one-day reminder's id.
         */
        const val NotificationOneDayId = 9998;
    }

    const val ExtraKey = "extra_key"
}
