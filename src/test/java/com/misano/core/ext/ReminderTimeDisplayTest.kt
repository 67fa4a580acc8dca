package com.misano.core.ext

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.library.medreminders.MedReminder
import com.misano.epsy.infrastructure.notifications.MedReminderNotifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * A medication reminder names its dose time in the device's clock format (the app's TimeFormatter,
 * through the bound MedReminderNotifier): the stored 24-hour time "20:30" reads "8:30 PM" on a
 * 12-hour device and stays "20:30" on a 24-hour one; the zone part of the stored time is not shown.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderTimeDisplayTest {

    private val app = ApplicationProvider.getApplicationContext<EpsyApplication>()

    @After
    fun tearDown() = stopKoin()

    private fun postedText(): String {
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        get<MedReminderNotifier>(MedReminderNotifier::class.java)
            .showMedReminderNotification(app, MedReminder("20:30 Europe/London", "evening", "medication-1", false))
        val text = notifications.allNotifications.last().extras.getCharSequence("android.text").toString()
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        return text
    }

    @Test
    fun reminderTime_followsTheDevicesTwelveOrTwentyFourHourClock() {
        ShadowSettings.set24HourTimeFormat(false)
        assertEquals(app.getString(R.string.notification_time_to_take_meds, "8:30 PM"), postedText())
        ShadowSettings.set24HourTimeFormat(true)
        assertEquals(app.getString(R.string.notification_time_to_take_meds, "20:30"), postedText())
    }

    /** The rich timeline's and dose screen's times (TimeUtils) read half past midnight as 00:30, not 24:30. */
    @Test
    fun timeAfterMidnight_readsHourZeroOnATwentyFourHourClock() {
        ShadowSettings.set24HourTimeFormat(true)
        val timeUtils = TimeUtils(app)
        assertEquals("00:30", timeUtils.formatToUserTime("00:30"))
        assertEquals("00:30", timeUtils.formatToUserTime(java.time.ZonedDateTime.now().withHour(0).withMinute(30).toTemporalDateTime()))
    }
}
