/*
 * Drives one dose through the app as a user would. A medication with one scheduled time is saved
 * to DataStore for the user signed in through BackendStandIn, the app is started through StartApp
 * and MainActivity, and MainActivity's nav controller opens the logging screen for that medication
 * and time. Taps go through click, which climbs from a node holding a text to its nearest
 * clickable ancestor. Each outcome is awaited with waitFor on a check that stays null until
 * DataStore or the navigation shows it. The edit runs reuse the saved event's ids through
 * editScreen, so the steps must run in this order.
 */
package com.misano.feature.logging.medication

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.MobileNavigationDirections
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.strings.R as SR
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.windowSemanticsNodes
import com.misano.epsy.click
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.feature.timeline.TimelineFragmentDirections
import com.misano.library.datasource.user.UserRepository
import java.util.Date
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Logging planned doses from the app's start: in MainActivity the app's action
 * (actionStartMedicationLogging) opens MedicationLoggingFragment for the user's medication and
 * scheduled time; "Yes" saves a taken MedicationEvent and closes the screen. Opened again on that
 * event, as the timeline opens a logged dose, "No" changes it to not taken, and delete (confirmed)
 * removes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class MedicationLoggingTest {

    /**
     * Koin's global context outlives the test; stopping it lets the next test's application start
     * it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun takenDoseIsSaved_editedToNotTaken_deleted() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        // Signing in before the app starts makes MainActivity open for a signed-in user.
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        // The !! fails the test at once if the sign-in left UserRepository without a user.
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        // The single ScheduledTime key "morning" is what the navigation arguments name and what
        // the saved event's scheduledTimeId must equal.
        val medication = Medication.builder().loggedAt(Temporal.DateTime(Date(), 0)).remindersActive(false)
            .userId(userId).compound("Keppra").dosage("500mg")
            .scheduledAt(listOf(ScheduledTime.builder().key("morning").time("08:00 UTC").build()))
            .build()
        // The medication is in DataStore before the app starts, so the logging screen finds it by
        // id.
        runBlocking { AmplifyDataStore.save(medication, null) }

        val launcher = StartApp.launch()
        // MainActivity is built from the intent the launcher starts, so it begins as the app
        // itself would begin it.
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        ShadowLooper.idleMainLooper()
        // The arrays run in parallel, one medication id to one scheduled time key, plus the dose's
        // date-time text.
        main.getNavController().navigate(
            MobileNavigationDirections.actionStartMedicationLogging(arrayOf(medication.id), arrayOf("morning"), "2026-12-15T08:00:00")
        )
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.medicationLoggingFragment, main.getNavController().currentDestination?.id)
        // The screen joins compound and dosage, showing "500mg" with a space before its unit.
        waitFor(16) { semanticsNodes(main).firstOrNull { texts(it).contains("Keppra 500 mg") } }
        click(main, application.getString(SR.string.medication_logging_screen_taken_section_yes_option_text))

        // singleOrNull keeps waiting while there is no event and would never pass if two were
        // saved.
        val saved = waitFor(16) { all(MedicationEvent::class).singleOrNull() }
        assertEquals(userId, saved.userId)
        assertEquals(medication.id, saved.medicationId)
        assertEquals("morning", saved.scheduledTimeId)
        assertEquals(MedicationEventUserResponseEnum.MEDICATION_TAKEN, saved.userResponse)
        // Saving returns to fragment_home.
        waitFor(16) { main.getNavController().currentDestination?.id?.takeIf { it == R.id.fragment_home } }

        // The timeline's edit of a logged dose: "No" changes the answer.
        editScreen(main, saved)
        // The edit screen carries the event's id, so this answer must change that event rather
        // than add one.
        click(main, application.getString(SR.string.medication_logging_screen_taken_section_no_option_text))
        // singleOrNull also proves no second event was made.
        waitFor(16) { all(MedicationEvent::class).singleOrNull()?.takeIf { it.userResponse == MedicationEventUserResponseEnum.MEDICATION_NOT_TAKEN } }
        waitFor(16) { main.getNavController().currentDestination?.id?.takeIf { it == R.id.fragment_home } }

        editScreen(main, saved)
        // On the edit screen this call to action removes the event, but only after the
        // confirmation below.
        click(main, application.getString(SR.string.medication_logging_screen_edit_close_cta_text))
        // The confirmation dialog opens in a window of its own.
        click(waitFor(16) { windowSemanticsNodes().firstOrNull { texts(it).contains(application.getString(android.R.string.ok)) } })
        // The list is empty once the confirmed delete has reached DataStore.
        waitFor(16) { all(MedicationEvent::class).takeIf { it.isEmpty() } }
    }

    private fun editScreen(main: MainActivity, event: MedicationEvent) {
        // The timeline's action adds the event ids as a third array, index-aligned with the
        // medication and scheduled time arrays.
        main.getNavController().navigate(
            TimelineFragmentDirections.actionStartMedicationLogging(
                arrayOf(event.medicationId), arrayOf(event.scheduledTimeId), arrayOf(event.id), "2026-12-15T08:00:00"
            )
        )
        ShadowLooper.idleMainLooper()
        // The compound and dosage text shows once the screen has loaded the medication.
        waitFor(16) { semanticsNodes(main).firstOrNull { texts(it).contains("Keppra 500 mg") } }
    }

    /**
     * Runs one query for all models of the given type and collects the flow into a list, blocking
     * until it completes.
     */
    private fun <T : Model> all(type: KClass<T>): List<T> =
        runBlocking { AmplifyDataStore.query(type, Where.matchesAll()).toList() }

    /**
     * nextStartedActivity stays null until the launcher has started an activity, so waitFor
     * repeats until it has.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    /** Taps the nearest clickable node that holds the text. */
    private fun click(activity: Activity, text: String) {
        // The first node whose texts hold the string is often a bare text, not the clickable
        // element.
        val node = waitFor(16) { semanticsNodes(activity).firstOrNull { texts(it).contains(text) } }
        // generateSequence walks up the parent chain from that node; first throws if no ancestor
        // takes a click.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Running the main looper lets the click's effects, such as navigation, take place before
        // the caller's next check.
        ShadowLooper.idleMainLooper()
    }

    /**
     * BackendStandIn is started once before this class's tests, writing to the named log, and
     * stopped after all of them.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-medication-logging.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
