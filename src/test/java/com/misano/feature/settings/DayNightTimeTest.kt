package com.misano.feature.settings

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.SeizureEvent
import app.verification.DayNightDomain
import com.misano.core.ext.TimeFormatter
import com.misano.core.preferences.InsightsPreferences
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.click
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.epsy.windowSemanticsNodes
import com.misano.library.datasource.user.UserRepository
import java.time.Instant
import java.time.LocalTime
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.misano.epsy.endScreens

/**
 * The day/night times from the app's start: the insights tab's day/night card opens the day/night
 * times sheet; a new day start picked there is stored in the insights preferences, the card splits
 * the seizures by the new times and the day/night toaster is shown.
 */
@RunWith(RobolectricTestRunner::class)
class DayNightTimeTest {

    @After
    fun tearDown() {
        endScreens()
        stopKoin()
    }

    @Test
    fun dayNightCard_newDayStartIsStored_redrawsTheCard_andShowsTheToaster() {
        val app = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("dora@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        val at = Temporal.DateTime(Date.from(Instant.now().minusSeconds(180)), 0)
        val seizure = SeizureEvent.builder().loggedAt(at).eventAt(at).rescueMedsUsed(false).timePickerUsed(false)
            .userId(userId).duration(60).triggers(emptyList()).build()
        runBlocking { AmplifyDataStore.save(seizure, null) }

        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, waitFor(16) { shadowOf(launcher).nextStartedActivity }).setup().get()
        main.findViewById<View>(R.id.thirdTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()

        // The card tells the stored night (the default 20:00 to 08:00); a tap opens the sheet.
        val time = get<TimeFormatter>(TimeFormatter::class.java)
        val night = { dayStart: Int -> app.getString(R.string.descriptor_90_days_night, time.formatHourMinute(20, 0), time.formatHourMinute(dayStart, 0)) }
        click(waitFor(16) { drawn(main).firstOrNull { night(8) in texts(it) } })

        // The day row's time opens the picker at 08:00; a tap on the clock face picks another hour
        // (under Robolectric the face takes the tap at its own angle, so the hour is read from the
        // picker's hour field), then the picker's OK.
        click(waitFor(16) { windowSemanticsNodes().firstOrNull { time.formatHourMinute(8, 0) in texts(it) } })
        click(waitFor(16) { windowSemanticsNodes().lastOrNull { "9 o'clock" in descriptions(it) } })
        val nodes = windowSemanticsNodes()
        val hour = nodes.drop(nodes.indexOfLast { "Select hour" in descriptions(it) }).firstNotNullOf { texts(it).firstOrNull() }.toInt()
        assertNotEquals(8, hour)
        click(waitFor(16) { windowSemanticsNodes().lastOrNull { "OK" in texts(it) } })
        waitFor(16) { windowSemanticsNodes().firstOrNull { time.formatHourMinute(hour, 0) in texts(it) } }
        // The sheet's OK saves.
        click(waitFor(16) { windowSemanticsNodes().lastOrNull { "OK" in texts(it) } })

        assertEquals(
            DayNightDomain(dayStart = LocalTime.of(hour, 0), nightStart = LocalTime.of(20, 0)),
            waitFor(16) {
                runBlocking { get<InsightsPreferences>(InsightsPreferences::class.java).dayNightTimeFlow().first() }
                    .takeIf { it.dayStart.hour == hour }
            },
        )
        waitFor(16) { drawn(main).firstOrNull { night(hour) in texts(it) } }
        assertEquals(app.getString(R.string.toast_day_night_changed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dayRunsFromTheDayStart_toTheNightStart() {
        val times = DayNightDomain(dayStart = LocalTime.of(8, 0), nightStart = LocalTime.of(20, 0))
        assertEquals(listOf(false, true, true, false, false), listOf(7 to 59, 8 to 0, 19 to 59, 20 to 0, 23 to 0).map { (h, m) -> times.isDay(h, m) })
        assertEquals(listOf(true, false, false, true, true), listOf(7 to 59, 8 to 0, 19 to 59, 20 to 0, 23 to 0).map { (h, m) -> times.isNight(h, m) })
        // Day and night starting in the same hour: night from its own minute on.
        val sameHour = DayNightDomain(dayStart = LocalTime.of(8, 0), nightStart = LocalTime.of(8, 30))
        assertEquals(listOf(true, false), listOf(8 to 15, 8 to 45).map { (h, m) -> sameHour.isDay(h, m) })
    }

    private fun drawn(activity: Activity) = semanticsNodes(activity)

    private fun descriptions(node: SemanticsNode) = node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-daynighttime.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
