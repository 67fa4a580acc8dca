/*
 * Checks that preferences written through the Koin-bound stores survive a simulated restart, and
 * that clearing the application preferences leaves tutorial flags set.
 */
package com.misano.core.preferences

import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.EpsyApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()

    /**
     * Stops Koin before running onCreate again so the app's start can register its modules anew,
     * and each get afterwards returns instances built by that new start.
     */
    private fun restartApplication() {
        stopKoin()
        application.onCreate()
    }

    @Test
    fun storesKeepWhatIsWrittenAcrossARestart_andLogoutClearKeepsTutorialFlags() {
        get<ApplicationPreferences>(ApplicationPreferences::class.java).returningUser = true
        get<TutorialPreferences>(TutorialPreferences::class.java).sharingVisited = true
        // The settings screen's bright-colours switch writes the ui DataStore.
        runBlocking { get<UiPreferences>(UiPreferences::class.java).setUseBrightColors(true) }

        restartApplication()
        val appPreferences = get<ApplicationPreferences>(ApplicationPreferences::class.java)
        val tutorials = get<TutorialPreferences>(TutorialPreferences::class.java)
        assertTrue(appPreferences.returningUser)
        assertTrue(tutorials.sharingVisited)
        // The DataStore write suspends, so it is awaited with runBlocking before the restart, and
        // the value is read back as the flow's first value.
        assertTrue(runBlocking { get<UiPreferences>(UiPreferences::class.java).useBrightColors.first() })

        // clear resets returningUser, while the separate tutorial store keeps sharingVisited.
        appPreferences.clear()
        assertFalse(appPreferences.returningUser)
        assertTrue(tutorials.sharingVisited)
    }

    @After
    fun tearDown() = stopKoin()
}
