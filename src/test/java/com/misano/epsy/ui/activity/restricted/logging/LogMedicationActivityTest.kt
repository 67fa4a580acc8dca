package com.misano.epsy.ui.activity.restricted.logging

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.misano.epsy.BackendStandIn
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.assertClear
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.endScreens
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.epsy.waitFor
import com.misano.epsy.windowTop
import com.misano.library.datasource.user.UserRepository
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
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
import org.robolectric.shadows.ShadowLooper

/**
 * The older timeline's dose logging from the app's start: a planned dose that is not logged yet,
 * opened as TimelineListItemHolder's tap opens it with the remote flag android-enable-medication-splf
 * off (LogMedicationActivity with the dose's medication id, scheduled time id and timestamp), shows
 * the medication and, tapped as taken, saves the dose for its scheduled time and closes.
 */
@RunWith(RobolectricTestRunner::class)
class LogMedicationActivityTest {

    @After
    fun tearDown() {
        // Screens are ended before Koin stops, so nothing left open outlives the context it was
        // built from.
        endScreens()
        stopKoin()
    }

    @Test
    fun plannedDoseIsLoggedAsTaken() {
        // The sign-in fills UserRepository with the user whose id both the medication and the
        // expected dose carry.
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        // Reminders are off and there is one scheduled time; its key "morning" is what the intent
        // names and what the saved dose must carry.
        val medication = Medication.builder().loggedAt(Temporal.DateTime(Date(), 0)).remindersActive(false)
            .userId(userId).compound("Keppra").dosage("500mg")
            .scheduledAt(listOf(ScheduledTime.builder().key("morning").time("08:00 UTC").build()))
            .build()
        // save is suspending, so runBlocking holds the test until the medication is stored, before
        // the app starts.
        runBlocking { AmplifyDataStore.save(medication, null) }

        val launcher = StartApp.launch()
        // nextStarted yields the launcher's intent for a signed-in session, so MainActivity starts
        // as the launcher would start it.
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        ShadowLooper.idleMainLooper()
        // The dose's scheduledAt is asserted to equal this instant, so it follows the timestamp
        // extra rather than the stored "08:00 UTC".
        val eight = Date.from(LocalDate.now().atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant())
        // The extras name one dose: the medication id, the time key under "mediction_time_id", and
        // the timestamp in FormatFactory's timestamp format.
        val intent = Intent().setClassName(main, "com.misano.epsy.ui.activity.restricted.logging.LogMedicationActivity")
            .putExtra("medication_id", medication.id)
            .putExtra("mediction_time_id", "morning")
            .putExtra("timestamp", FormatFactory.getTimestampFormatter().format(eight))
        val controller = Robolectric.buildActivity(LogMedicationActivity::class.java, intent).setup()
        // A width above zero means the button has been laid out, so the turn below happens on a
        // fully shown screen.
        waitFor(16) { controller.get().findViewById<View>(R.id.fragment_log_medication_taken)?.takeIf { it.width > 0 } }
        // Turned (a configuration change), the screen comes back with its two pages for the same dose.
        controller.recreate()
        // recreate leaves a new activity instance in the controller; every later lookup goes
        // through this one.
        val logging = controller.get()

        // The page reads its title above the time, the doses and taken; "taken late" comes last.
        val page = waitFor(16) { logging.findViewById<View>(R.id.fragment_log_medication_taken)?.takeIf { it.width > 0 } }.parent as View
        val title = page.findViewById<TextView>(R.id.fragment_log_medication_title)!!
        // The title is checked against its string resource, not a fixed text.
        assertEquals(logging.getString(R.string.fragment_log_medication_title), title.text.toString())
        val tops = listOf(R.id.fragment_log_medication_title, R.id.fragment_log_medication_time, R.id.fragment_log_medication_taken,
            R.id.fragment_log_medication_late).map { windowTop(page.findViewById<View>(it)!!) }
        // The list equals its sorted copy only when the tops rise in this order; ties pass. For
        // example [100, 180, 400, 520] passes, while [100, 400, 180, 520] fails.
        assertEquals(tops.sorted(), tops)

        // Taken late: the time page's cancel stands clear of the time picker and "set time", and goes back.
        waitFor(16) { logging.findViewById<View>(R.id.fragment_log_medication_late) }.performClick()
        // The cancel button is taken only once it has a width, so assertClear measures laid-out
        // bounds.
        val cancel = waitFor(16) { logging.findViewById<View>(R.id.cancel)?.takeIf { it.width > 0 } }
        assertClear(cancel.parent as View, R.id.cancel, R.id.medication_time_picker, R.id.set_time)
        // Cancel returns to the first page, where the taken button is looked up again before it is
        // tapped.
        cancel.performClick()
        waitFor(16) { logging.findViewById<View>(R.id.fragment_log_medication_taken) }.performClick()
        // While no event exists, firstOrNull gives null and waitFor keeps polling; its non-null
        // result is the dose.
        val dose = waitFor(16) {
            runBlocking {
                AmplifyDataStore.query(MedicationEvent::class, Where.matches(MedicationEvent.MEDICATION_ID.eq(medication.id))).toList()
            }.firstOrNull()
        }
        assertEquals(MedicationEventUserResponseEnum.MEDICATION_TAKEN, dose.userResponse)
        assertEquals("morning", dose.scheduledTimeId)
        assertEquals(userId, dose.userId)
        // Date equality compares milliseconds, so the stored time must match today's eight
        // exactly.
        assertEquals(eight, dose.scheduledAt.toDate())
        assertEquals(true, logging.isFinishing)
    }

    @Test
    fun stackedDoses_withAMedicationNotStored_logTheOtherForItsScheduledTime() {
        BackendStandIn.signUpAndSignIn("ben@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        val medication = Medication.builder().loggedAt(Temporal.DateTime(Date(), 0)).remindersActive(false)
            .userId(userId).compound("Keppra").dosage("500mg")
            .scheduledAt(listOf(ScheduledTime.builder().key("morning").time("08:00 UTC").build()))
            .build()
        runBlocking { AmplifyDataStore.save(medication, null) }

        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        ShadowLooper.idleMainLooper()
        val eight = Date.from(LocalDate.now().atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant())
        // A stack of two doses at eight, the first of a medication that is no longer stored.
        val intent = Intent().setClassName(main, "com.misano.epsy.ui.activity.restricted.logging.LogMedicationActivity")
            .putStringArrayListExtra("medication_ids", arrayListOf("deleted-medication", medication.id))
            .putStringArrayListExtra("medication_time_ids", arrayListOf("noon", "morning"))
            .putExtra("timestamp", FormatFactory.getTimestampFormatter().format(eight))
        // There is no recreate here; the stack path is checked on a first start only.
        val logging = Robolectric.buildActivity(LogMedicationActivity::class.java, intent).setup().get()
        waitFor(16) { logging.findViewById<View>(R.id.fragment_log_medication_taken)?.takeIf { it.width > 0 } }.performClick()

        // Only the stored medication is queried; the missing one has nothing to find.
        val dose = waitFor(16) {
            runBlocking {
                AmplifyDataStore.query(MedicationEvent::class, Where.matches(MedicationEvent.MEDICATION_ID.eq(medication.id))).toList()
            }.firstOrNull()
        }
        // "morning" sits at the same index as the stored medication's id, not first like "noon",
        // so time ids pair with medication ids by position.
        assertEquals("morning", dose.scheduledTimeId)
        assertEquals(true, logging.isFinishing)
    }

    /**
     * Polls until the launcher has started another screen and returns that intent.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-log-medication.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
