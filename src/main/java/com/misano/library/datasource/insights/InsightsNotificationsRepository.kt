/*
 * Schedules the weekly insights reminder: schedule reads the insights-notification setting once
 * and returns early when it is off, otherwise it asks the notification scheduler for one
 * notification with a fixed id and action at 20:00 on the coming Sunday, with no extras.
 */
package com.misano.library.datasource.insights

import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.toEpochMillis
import com.misano.library.datasource.settings.SettingsPreferences
import com.misano.library.pushnotifications.NotificationScheduler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.temporal.TemporalAdjusters
import timber.log.Timber

class InsightsNotificationsRepository(
    private val settingsRepository: SettingsPreferences,
    private val pushNotifications: NotificationScheduler,
    timeFormatter: TimeFormatter
) {

    fun schedule() {
        Timber.v("Schedule")

        // runBlocking with first() holds the calling thread until the setting flow yields its
        // first value.
        val insightsNotificationDisabled =
            runBlocking { !settingsRepository.insightsNotificationsFlow().first() }
        if (insightsNotificationDisabled) {
            Timber.v("Insights notifications disabled, skip schedule")
            return
        }

        // next Sunday at 20:00
        val nextSunday = TimeFormatter.now()
            .with(TemporalAdjusters.next(DayOfWeek.SUNDAY))
            .with(LocalTime.of(20, 0))
        val nextSundayMillis = nextSunday.toEpochMillis()

        pushNotifications.scheduleNotification(
            id = INSIGHTS_WEEKLY_REMINDER_REQUEST_CODE,
            action = KEY_INSIGHTS_WEEKLY_REMINDER,
            timestamp = nextSundayMillis,
            extras = mapOf()
        )
    }

    companion object {
        private const val INSIGHTS_WEEKLY_REMINDER_REQUEST_CODE = 11491117
        private const val KEY_INSIGHTS_WEEKLY_REMINDER = "insights_weekly_reminder_key"
    }
}
