package com.misano.library.medreminders

import aws.sdk.kotlin.services.s3.serde.l_2
import com.misano.epsy.infrastructure.notifications.MedReminderAlarmScheduler

/**
 * The cast throws unless listener is a MedReminderAlarmScheduler; alarms are cancelled before
 * awaiting.
 */
internal suspend fun MedRemindersManager.resetRemindersCoroutine() {
    (listener as MedReminderAlarmScheduler).cancelAllAlarms()
    reminders.await()
    l_2.b(listener)
}
