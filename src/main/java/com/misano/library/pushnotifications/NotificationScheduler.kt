/*
 * Schedules and cancels wall-clock alarms that broadcast to NotificationReceiver. Both paths build
 * their PendingIntent through createPendingIntent, so an alarm is identified by its id and action.
 */
package com.misano.library.pushnotifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import timber.log.Timber

class NotificationScheduler(val context: Context) {
    val alarmManager: AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun cancelNotification(id: Int, action: String) {
        Timber.i("Cancel notification with id: $id, action: $action")
        val intent = createPendingIntent(id, action)
        alarmManager.cancel(intent)
    }

    fun scheduleNotification(
        id: Int, action: String, timestamp: Long,
        extras: Map<String, String> = emptyMap()
    ) {
        Timber.i("Scheduled notification with id: $id, action: $action")
        val intent = createPendingIntent(id, action, extras)
        // RTC_WAKEUP reads timestamp as epoch milliseconds and wakes the device; scheduling again
        // with the same id and action replaces the earlier alarm.
        alarmManager.set(AlarmManager.RTC_WAKEUP, timestamp, intent)
    }

    fun createPendingIntent(
        id: Int, action: String,
        extras: Map<String, String> = emptyMap()
    ): PendingIntent {
        val intent = Intent(context, NotificationReceiver::class.java).apply {
            this.action = action
            extras.entries.forEach { entry -> putExtra(entry.key, entry.value) }
        }
        // FLAG_UPDATE_CURRENT puts the new extras on a matching PendingIntent, and extras play no
        // part in matching, so cancelNotification needs none.
        return PendingIntent.getBroadcast(
            context,
            id,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
