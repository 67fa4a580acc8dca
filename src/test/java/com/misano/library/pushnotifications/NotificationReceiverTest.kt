package com.misano.library.pushnotifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.EpsyApplication
import com.misano.epsy.LocalAccount
import com.misano.epsy.R
import com.misano.epsy.infrastructure.notifications.MedReminderNotifier
import com.misano.epsy.waitFor
import com.misano.library.datasource.settings.SettingsPreferences
import com.misano.library.medreminders.MedReminder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()

    @Test
    fun appointmentAndWeeklyInsightsRemindersArePostedInTheirChannels() {
        // Robolectric delivers only to registered receivers; this stands for the system handing
        // the manifest's receiver the reminders that the alarms send.
        application.registerReceiver(
            NotificationReceiver(),
            IntentFilter().apply {
                addAction("one_day_appointment_reminder_key")
                addAction("insights_weekly_reminder_key")
            },
            Context.RECEIVER_NOT_EXPORTED
        )
        // A medication reminder still showing (they stay all day); its tap carries no target.
        get<MedReminderNotifier>(MedReminderNotifier::class.java)
            .showMedReminderNotification(application, MedReminder("08:00 UTC", "t1", "m1", false))
        application.sendBroadcast(
            Intent("one_day_appointment_reminder_key").setPackage(application.packageName)
                .putExtra("appointment_reminder_title", "Neurologist")
                .putExtra("appointment_reminder_date", "tomorrow")
        )
        application.sendBroadcast(
            Intent("insights_weekly_reminder_key").setPackage(application.packageName)
        )
        shadowOf(Looper.getMainLooper()).idle()

        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The app start created the reminder channels.
        assertNotNull(manager.getNotificationChannel(PushNotificationChannels.MED_REMINDER_CHANNEL_ID))
        val posted = shadowOf(manager).allNotifications
        assertEquals(3, posted.size)
        val appointment = shadowOf(manager).getNotification(9998)
        // Its tap hands LaunchActivity the key that opens the insights screen.
        assertEquals("one_day_appointment_reminder_key", shadowOf(appointment.contentIntent).savedIntent.getStringExtra("extra_key"))
        assertEquals(PushNotificationChannels.MED_REMINDER_CHANNEL_ID, appointment.channelId)
        assertEquals(
            application.getString(R.string.appt_reminder_title, "Neurologist", "tomorrow").trim(),
            appointment.extras.getCharSequence("android.title").toString()
        )
        val insights = shadowOf(manager).getNotification(12345)
        // Android shows a notification only in a channel that the app created.
        assertNotNull(manager.getNotificationChannel(insights.channelId))
        assertEquals(application.getString(R.string.weekly_insights_title), insights.extras.getCharSequence("android.title").toString())
    }

    @Test
    fun weeklyInsightsReminderIsSetAtTheStartForNextSunday_andAgainEachTimeItFires_noneWithTheSettingOff() {
        LocalAccount.start()
        val alarms = shadowOf(application.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        fun weekly() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.action == "insights_weekly_reminder_key" }
        val reminder = waitFor { weekly().singleOrNull() }
        val due = Calendar.getInstance().apply { timeInMillis = reminder.triggerAtMs }
        assertEquals(Calendar.SUNDAY, due.get(Calendar.DAY_OF_WEEK))
        assertEquals(20, due.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, due.get(Calendar.MINUTE))
        assertTrue(reminder.triggerAtMs - System.currentTimeMillis() in 1..TimeUnit.DAYS.toMillis(8))

        // The reminder fires (the system hands the manifest's receiver the alarm): the next one is set.
        application.registerReceiver(NotificationReceiver(), IntentFilter("insights_weekly_reminder_key"), Context.RECEIVER_NOT_EXPORTED)
        alarms.fireAlarm(reminder)
        assertEquals(reminder.triggerAtMs, waitFor { weekly().singleOrNull()?.takeIf { it !== reminder } }.triggerAtMs)

        // With the setting off, the app's next start sets none.
        runBlocking { get<SettingsPreferences>(SettingsPreferences::class.java).setInsightsNotifications(false) }
        get<NotificationScheduler>(NotificationScheduler::class.java).cancelNotification(11491117, "insights_weekly_reminder_key")
        stopKoin()
        application.onCreate()
        val bus = get<PushEventBus>(PushEventBus::class.java)
        waitFor { bus.events.subscriptionCount.value.takeIf { it > 0 } }
        // The start's collector takes a value from the bus only once its scheduling is done.
        runBlocking { bus.events.emit("") }
        assertTrue(weekly().isEmpty())
    }

    @After
    fun tearDown() = stopKoin()
}
