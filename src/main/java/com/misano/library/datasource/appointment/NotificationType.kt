package com.misano.library.datasource.appointment

sealed interface NotificationType {

    /**
     * How many days before the appointment the notification is sent.
     */
    val offset: Int

    /**
     * The notification's action key.
     */
    val action: String

    /**
     * Offset counts days, so 1 sends the reminder the day before the appointment.
     */
    data object DayBefore: NotificationType {
        override val offset: Int = 1
        override val action: String = "one_day_appointment_reminder_key"
    }
}
