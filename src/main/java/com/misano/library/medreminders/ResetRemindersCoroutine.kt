/*
 * Calls cancelAllAlarms, then awaits reminders, then refreshes reminder alarms; listener must be a
 * MedReminderAlarmScheduler.
 */
package com.misano.library.medreminders

import com.misano.epsy.infrastructure.notifications.MedReminderAlarmScheduler

internal suspend fun MedRemindersManager.resetRemindersCoroutine() {
    (listener as MedReminderAlarmScheduler).cancelAllAlarms()
    reminders.await()
    listener.refreshReminderAlarms(false)
}
