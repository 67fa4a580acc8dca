package com.misano.library.datasource.settings

import androidx.test.core.app.ApplicationProvider
import com.misano.core.preferences.SecurePreferences
import com.misano.epsy.EpsyApplication
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Settings an older version kept in the secure preferences move into the settings data store when
 * the app starts again (SettingsPreferences from the app's Koin wiring): the values arrive, the old
 * keys go, and a value the user sets afterwards is not overwritten by the old one on the next start.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsMigrationTest {

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()

    private fun restartApplication() {
        stopKoin()
        application.onCreate()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun oldSettingsMoveOnTheNextStart_andAValueSetAfterwardsStays() = runBlocking {
        val old = get<SecurePreferences>(SecurePreferences::class.java)
        val blockedUntil = OffsetDateTime.now().plusDays(1)
        old.write("alternate_med_reminder_sound", true)
        old.write("recommendations_notifications", false)
        old.write("key_data_export", blockedUntil.toString())

        restartApplication()
        val settings = get<SettingsPreferences>(SettingsPreferences::class.java)
        assertTrue(settings.alternateMedReminderSound.first())
        // What the push service reads before showing a recommendation.
        assertFalse(settings.recommendationsNotificationsFlow().first())
        assertEquals(blockedUntil, settings.blockExportUntil.first())
        val secure = get<SecurePreferences>(SecurePreferences::class.java).prefs
        assertEquals(
            listOf(false, false, false),
            listOf("alternate_med_reminder_sound", "recommendations_notifications", "key_data_export").map { secure.contains(it) },
        )

        settings.updateRecommendationsNotifications(true)
        restartApplication()
        assertTrue(get<SettingsPreferences>(SettingsPreferences::class.java).recommendationsNotificationsFlow().first())
    }
}
