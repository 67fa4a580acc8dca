package com.misano.epsy.ui.activity.restricted

import android.app.AlarmManager
import android.content.Context
import analytics.AnalyticsTracker
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.assertClear
import com.misano.epsy.fill
import com.misano.epsy.infrastructure.Constants
import com.misano.epsy.infrastructure.notifications.AlarmReceiver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.URL
import java.util.Calendar

/**
 * Onboarding after a first sign-in: goals picked and continued (their analytics events reach the
 * back-end stand-in), the add-medication reminder set
 * for tomorrow from the "later" sheet (an alarm through the app's MedReminderAlarmScheduler), the
 * commitment taken, and the log arrow hands on to MainActivity with its log-event menu and
 * finishes onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    @Test
    fun walkThePages_setsTheReminderAndHandsOnToMainActivity() {
        val app = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("onboard@example.com", "correct horse")

        val controller = Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        var activity = controller.get()
        // The pages are added over each other: the top one is the last in the container.
        fun page() = activity.supportFragmentManager.fragments.last { it.id == R.id.fragmentContainerView }.requireView()
        fun click(id: Int) {
            ShadowLooper.idleMainLooper()
            page().findViewById<android.view.View>(id)!!.performClick()
            ShadowLooper.idleMainLooper()
        }

        // The greeting heads the goals page, the goals stand above Continue, and the medication
        // page's title above its add button.
        fun above(id: Int, below: Int) = ShadowLooper.idleMainLooper().let { page().findViewById<android.view.View>(id)!!.top < page().findViewById<android.view.View>(below)!!.top }
        assertTrue(above(R.id.title_text_view, R.id.appointments_button) && above(R.id.seizures_button, R.id.next_button))
        // Each page's title and lines have words.
        fun worded(vararg ids: Int) = ids.all { page().findViewById<android.widget.TextView>(it)!!.text.isNotBlank() }
        assertTrue(worded(R.id.fragment_onboarding_welcome_subtitle))
        click(R.id.medication_button)
        click(R.id.seizures_button)
        // A tapped goal is marked, in a colour of its own; the others are not.
        assertTrue(page().findViewById<android.view.View>(R.id.seizures_button)!!.isSelected &&
            fill(page().findViewById(R.id.medication_button)!!) != fill(page().findViewById(R.id.learn_button)!!))
        click(R.id.next_button)
        assertEquals(1, activity.onboardingStep)
        // The goals picked go out as analytics events, kept by the back-end stand-in.
        val amplitude = get<AnalyticsTracker>(AnalyticsTracker::class.java).client!!
        var uploaded = ""
        val deadline = System.currentTimeMillis() + 60_000
        while (!uploaded.contains("goal_seizures") && System.currentTimeMillis() < deadline) {
            amplitude.flush()
            // Amplitude's client needs turns of the main thread before it uploads.
            ShadowLooper.idleMainLooper()
            Thread.sleep(200)
            uploaded = URL(System.getProperty("epsy.config.url") + "_state").readText()
        }
        assertTrue(uploaded, uploaded.contains(Constants.ANALYTICS.ONBOARDING_V2_GOALS_CONTINUE))
        assertTrue(uploaded, uploaded.contains(Constants.ANALYTICS.ONBOARDING_V2_GOAL_SUBMIT_MED))
        assertTrue(uploaded, uploaded.contains(Constants.ANALYTICS.ONBOARDING_V2_GOAL_SUBMIT_SEIZURES))
        assertFalse(uploaded, uploaded.contains(Constants.ANALYTICS.ONBOARDING_V2_GOAL_SUBMIT_LEARN))

        assertTrue(above(R.id.title_text_view, R.id.next_button) && worded(R.id.title_text_view, R.id.fragment_onboarding_medication_subtitle))
        click(R.id.later_button)
        // A turn keeps the pages once each (they had been added again) and the sheet's choices work.
        controller.recreate()
        activity = controller.get()
        ShadowLooper.idleMainLooper()
        assertEquals(2, activity.supportFragmentManager.fragments.count { it.id == R.id.fragmentContainerView })
        assertEquals(1, activity.onboardingStep)
        val sheet = activity.supportFragmentManager.findFragmentByTag("onboarding_med_later_sheet")!!
        sheet.requireView().findViewById<android.view.View>(R.id.tomorrow)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(3, activity.onboardingStep)

        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.action == "show_add_medication_reminder" }
        val due = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(9, due.get(Calendar.HOUR_OF_DAY))
        assertEquals(Calendar.getInstance().apply { add(Calendar.DATE, 1) }.get(Calendar.DATE), due.get(Calendar.DATE))
        val reminder = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, reminder.component?.className)
        assertEquals("show_add_medication_reminder", reminder.action)

        // Each page's buttons stand apart, not over each other.
        assertClear(page(), R.id.next_button, R.id.skip_button, R.id.onboarding_progress)
        assertTrue(worded(R.id.title_text_view, R.id.fragment_onboarding_commitment_caption, R.id.fragment_onboarding_medication_subtitle))
        click(R.id.next_button)
        assertEquals(4, activity.onboardingStep)
        assertClear(page(), R.id.log_button, R.id.skip_button, R.id.onboarding_progress)
        assertTrue(worded(R.id.fragment_onboarding_log_something_title, R.id.fragment_onboarding_log_something_subtitle))
        click(R.id.log_button)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("launch_from_onboarding", false))
        assertTrue(next.getBooleanExtra("auto_load_log_event_menu", false))
        assertEquals(0, next.getIntExtra("medication_added", -1))
        assertTrue(activity.isFinishing)
    }

    @After
    fun tearDown() = stopKoin()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendStandIn.start("backend-stand-in-onboarding.log")
            // Read by the app start, which Robolectric runs after this.
            System.setProperty("epsy.analytics.url", System.getProperty("epsy.config.url") + "analytics")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            System.clearProperty("epsy.analytics.url")
            BackendStandIn.stop()
        }
    }
}
