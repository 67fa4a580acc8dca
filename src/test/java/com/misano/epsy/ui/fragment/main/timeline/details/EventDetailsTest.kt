package com.misano.epsy.ui.fragment.main.timeline.details

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.amplifyframework.datastore.generated.model.MoodEnum
import com.amplifyframework.datastore.generated.model.MoodEvent
import com.amplifyframework.datastore.generated.model.MoodEventTypeEnum
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.sheet.AdjustTimeSheet
import com.misano.epsy.ui.viewmodel.restricted.main.EventsViewModel
import com.misano.epsy.ui.fragment.main.timeline.TimelineFragment
import com.misano.epsy.waitFor
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.misano.library.datasource.user.UserRepository
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.misano.epsy.endScreens
import com.misano.epsy.fill

/**
 * The older timeline's detail screens from the app's start: a life event, tapped on the older
 * timeline tab (remote flag android-enable-rich-timeline off), shows its time, event type, mood and
 * notes, a new time picked on its time sheet and a new mood picked on its mood page are saved to
 * the DataStore, and deleting it removes it; a logged dose, tapped there with the remote flag
 * android-enable-medication-splf off, shows its medication, time and status, and deleting it
 * removes it.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the older timeline's whole day list is laid out.
@Config(qualifiers = "w411dp-h2400dp")
class EventDetailsTest {

    @After
    fun tearDown() {
        endScreens()
        // The flag client lives for the whole JVM: give the next test the defaults back.
        setRichTimelineFlag(true)
        setFlag(RemoteConfigValueBoolean.ENABLE_MEDICATION_SPLF, true)
        stopKoin()
    }

    @Test
    fun lifeEventDetailsShowTheEvent_timeEditAndDeleteAreSaved() {
        // The event is logged for today's older timeline: keep clear of midnight.
        while (LocalTime.now().isAfter(LocalTime.of(23, 58))) Thread.sleep(1_000)
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        val noon = at(12, 0)
        val event = MoodEvent.builder().loggedAt(noon).eventAt(noon).userId(userId)
            .mood(MoodEnum.HAPPY).type(MoodEventTypeEnum.ACTIVITIES_DRIVING).userNotes("Long drive to the coast").build()
        save(event)

        var main = startMain()
        waitFor(16) { eventsViewModel(main).getLifeEventFromId(event.id) }
        // Its row on the older timeline tab (remote flag android-enable-rich-timeline off) opens it.
        setRichTimelineFlag(false)
        main.findViewById<View>(R.id.secondTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        val driving = application.getString(R.string.fragment_log_other_driving)
        tapOlderTimelineRow(main) { it.findViewById<TextView>(R.id.timeline_item_title)?.text?.toString() == driving }
        waitFor(16) { main.getNavController().currentDestination?.id?.takeIf { it == R.id.lifeEventDetailsFragment } }
        assertEquals(event.id, main.getNavController().currentBackStackEntry?.arguments?.getString("other_event_id"))
        assertEquals("Long drive to the coast", text(main, R.id.fragment_other_detail_notes_value))
        assertEquals("12:00", text(main, R.id.fragment_other_detail_time_value))
        assertEquals(application.getString(R.string.emoji_happy), text(main, R.id.fragment_other_detail_mood_value))
        assertEquals(application.getString(R.string.fragment_log_other_driving), text(main, R.id.fragment_other_detail_event_value))

        // Each row holds its value under its header, so a tap on what the user reads reaches the row.
        assertEquals(application.getString(R.string.event_details_mood_header), text(main, R.id.fragment_other_detail_mood_header))
        assertEquals(main.findViewById<View>(R.id.fragment_other_detail_mood), main.findViewById<View>(R.id.fragment_other_detail_mood_value)!!.parent)
        // The time row opens the time sheet; a new time saves the event with it.
        main.findViewById<View>(R.id.fragment_other_detail_time)!!.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = main.supportFragmentManager.findFragmentByTag("adjust_time") as AdjustTimeSheet
        // The date bar stands above the picker.
        assertTrue(sheet.requireView().findViewById<View>(R.id.time_bar)!!.bottom <= sheet.requireView().findViewById<View>(R.id.fragment_adjust_time_picker)!!.top)
        // Its date bar's calendar opens on the sheet's date: a day picked there, then today again.
        fun calendar(): DatePickerDialog {
            sheet.requireView().findViewById<View>(R.id.time_bar)!!.performClick()
            return ShadowDialog.getLatestDialog() as DatePickerDialog
        }
        fun DatePickerDialog.pick(year: Int, month: Int, day: Int) {
            updateDate(year, month, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
        }
        calendar().pick(2020, 0, 15)
        calendar().apply {
            assertEquals(listOf(2020, 0, 15), datePicker.run { listOf(year, month, dayOfMonth) })
            LocalDate.now().let { pick(it.year, it.monthValue - 1, it.dayOfMonth) }
        }
        pickTime(main, 9, 30)
        // The sheet's time keeps the clock's seconds, so the stored time is compared to the minute.
        waitFor(16) { stored(MoodEvent::class.java, event.id).takeIf { it.eventAt.toDate().time / 60_000 == at(9, 30).toDate().time / 60_000 } }
        waitFor(16) { text(main, R.id.fragment_other_detail_time_value).takeIf { it == "09:30" } }

        // The mood row opens the mood page; the mood picked there is saved once updated, back on
        // the details screen.
        main.findViewById<View>(R.id.fragment_other_detail_mood)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.logLifeEventFragment, main.getNavController().currentDestination?.id)
        assertEquals(application.getString(R.string.logging_journal_how_do_you_feel), text(main, R.id.fragment_log_other_title))
        // Each mood's name stands under its button.
        val sadNames = ArrayList<View>().apply { main.findViewById<View>(R.id.fragment_event_feel_body)!!.findViewsWithText(this, application.getString(R.string.emoji_sad), View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(main.findViewById<View>(R.id.sad)!!.left, sadNames.single().left)
        main.findViewById<View>(R.id.sad)!!.performClick()
        // A turn keeps the picked mood (the page had read the stored one again).
        controller.recreate()
        ShadowLooper.idleMainLooper()
        main = controller.get()
        // The page's time bar opens the time sheet; the time picked there is saved with the mood.
        main.findViewById<View>(R.id.time_bar)!!.performClick()
        ShadowLooper.idleMainLooper()
        pickTime(main, 10, 15)
        ShadowLooper.idleMainLooper()
        main.findViewById<View>(R.id.next_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.lifeEventDetailsFragment, main.getNavController().currentDestination?.id)
        waitFor(16) { stored(MoodEvent::class.java, event.id).takeIf { it.mood == MoodEnum.SAD } }
        assertEquals(at(10, 15).toDate().time / 60_000, stored(MoodEvent::class.java, event.id).eventAt.toDate().time / 60_000)
        assertEquals("10:15", text(main, R.id.fragment_other_detail_time_value))
        waitFor(16) { text(main, R.id.fragment_other_detail_mood_value).takeIf { it == application.getString(R.string.emoji_sad) } }
        // The event row opens the type page: beside the picked type, the others' names stay
        // readable on the fill drawn under them (the theme's tint had painted over it).
        main.findViewById<View>(R.id.fragment_other_detail_event)!!.performClick()
        ShadowLooper.idleMainLooper()
        main.findViewById<View>(R.id.driving)!!.performClick()
        assertTrue(labelContrast(main.findViewById(R.id.exercising)!!) >= 4.5)
        main.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.lifeEventDetailsFragment, main.getNavController().currentDestination?.id)

        // Delete, under the notes, has height; it asks first; once the DataStore has deleted it, the screen closes.
        assertTrue(listOf(R.id.fragment_other_detail_notes, R.id.fragment_other_detail_delete).all { main.findViewById<View>(it)!!.height > 0 })
        main.findViewById<View>(R.id.fragment_other_detail_delete)!!.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(16) { (storedOrNull(MoodEvent::class.java, event.id) == null).takeIf { it } }
        waitFor(16) { main.getNavController().currentDestination?.id?.takeIf { it != R.id.lifeEventDetailsFragment } }
    }

    @Test
    fun medicationEventDetailsShowTheDose_deleteIsSaved() {
        // The dose is logged for today's older timeline: keep clear of midnight.
        while (LocalTime.now().isAfter(LocalTime.of(23, 58))) Thread.sleep(1_000)
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ben@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        val medication = Medication.builder().loggedAt(Temporal.DateTime(Date(), 0)).remindersActive(false)
            .userId(userId).compound("Keppra").dosage("500mg")
            .scheduledAt(listOf(ScheduledTime.builder().key("morning").time("08:00 UTC").build()))
            .build()
        save(medication)
        val eight = at(8, 0)
        val dose = MedicationEvent.builder().loggedAt(eight).eventAt(eight).scheduledTimeId("morning")
            .medicationId(medication.id).userResponse(MedicationEventUserResponseEnum.MEDICATION_TAKEN)
            .userId(userId).scheduledAt(eight).build()
        save(dose)

        val main = startMain()
        waitFor(16) { eventsViewModel(main).getMedEventFromId(dose.id) }
        // Its row on the older timeline tab opens it while the remote flag
        // android-enable-medication-splf is off.
        setRichTimelineFlag(false)
        setFlag(RemoteConfigValueBoolean.ENABLE_MEDICATION_SPLF, false)
        main.findViewById<View>(R.id.secondTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        tapOlderTimelineRow(main) { it.findViewById<TextView>(R.id.timeline_item_subtitle)?.text?.toString() == "Keppra" }
        waitFor(16) { main.getNavController().currentDestination?.id?.takeIf { it == R.id.medicationEventDetailsFragment } }
        assertEquals(dose.id, main.getNavController().currentBackStackEntry?.arguments?.getString("medication_id"))
        waitFor(16) { text(main, R.id.fragment_medication_name_value).takeIf { it == "Keppra, 500mg" } }
        assertEquals("08:00", text(main, R.id.fragment_medication_time_value))
        assertEquals(application.getString(R.string.fragment_log_medication_taken), text(main, R.id.fragment_medication_status_value))
        // The rows under the dividers and delete have height on the page.
        ShadowLooper.idleMainLooper()
        assertTrue(listOf(R.id.fragment_medication_details_status, R.id.delete_button).all { main.findViewById<View>(it)!!.height > 0 })

        assertEquals(main.findViewById<View>(R.id.fragment_medication_details_time), main.findViewById<View>(R.id.fragment_medication_time_value)!!.parent)
        // Its back arrow returns to the timeline, whose row opens it again.
        main.findViewById<View>(R.id.back)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertNotEquals(R.id.medicationEventDetailsFragment, main.getNavController().currentDestination?.id)
        tapOlderTimelineRow(main) { it.findViewById<TextView>(R.id.timeline_item_subtitle)?.text?.toString() == "Keppra" }
        waitFor(16) { text(main, R.id.fragment_medication_name_value).takeIf { it == "Keppra, 500mg" } }
        main.findViewById<View>(R.id.delete_button)!!.performClick()
        waitFor(16) { (storedOrNull(MedicationEvent::class.java, dose.id) == null).takeIf { it } }
        ShadowLooper.idleMainLooper()
        assertNotEquals(R.id.medicationEventDetailsFragment, main.getNavController().currentDestination?.id)
    }

    private lateinit var controller: ActivityController<MainActivity>

    private fun startMain(): MainActivity {
        // The app starts from its launcher, which goes on to MainActivity for the signed-in user.
        val launcher = StartApp.launch()
        controller = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup()
        ShadowLooper.idleMainLooper()
        return controller.get()
    }

    private fun setRichTimelineFlag(on: Boolean) = setFlag(RemoteConfigValueBoolean.ENABLE_RICH_TIMELINE, on)

    private fun setFlag(flag: RemoteConfigValueBoolean, on: Boolean) {
        LDClient.get().setFlag(flag.flagName, LDValue.of(on))
        RemoteConfigController.lazyHolder.value.refreshFlags()
    }

    /** Taps the first row of the older timeline tab's day list that [match] picks. */
    private fun tapOlderTimelineRow(main: MainActivity, match: (View) -> Boolean) {
        val timeline = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as TimelineFragment
        val dailyView = timeline.requireView().findViewById<RecyclerView>(R.id.daily_view)!!
        val row = waitFor(16) { (0 until dailyView.childCount).map(dailyView::getChildAt).firstOrNull(match) }
        row.findViewById<View>(R.id.timeline_item_container)!!.performClick()
    }

    private fun eventsViewModel(main: MainActivity) = ViewModelProvider(main)[EventsViewModel::class.java]

    /** The contrast of [button]'s label on its fill: the background's tint where it has one, else its colour. */
    private fun labelContrast(button: TextView): Double = ColorUtils.calculateContrast(button.currentTextColor, fill(button))

    /** Sets the open time sheet's picker to [hour]:[minute] and taps its done button. */
    private fun pickTime(activity: MainActivity, hour: Int, minute: Int) {
        val sheet = activity.supportFragmentManager.findFragmentByTag("adjust_time") as AdjustTimeSheet
        sheet.requireView().findViewById<TimePicker>(R.id.fragment_adjust_time_picker)!!.apply { this.hour = hour; this.minute = minute }
        sheet.requireView().findViewById<View>(R.id.fragment_adjust_time_picker_done)!!.performClick()
    }

    private fun text(activity: Activity, id: Int): String {
        ShadowLooper.idleMainLooper()
        return activity.findViewById<TextView>(id)!!.text.toString()
    }

    /** Today at [hour]:[minute] on the device clock. */
    private fun at(hour: Int, minute: Int) =
        Temporal.DateTime(Date.from(LocalDate.now().atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant()),
            Calendar.getInstance().let { (it[Calendar.ZONE_OFFSET] + it[Calendar.DST_OFFSET]) / 1000 })

    private fun save(model: Model) = runBlocking { AmplifyDataStore.save(model, null) }

    private fun <T : Model> storedOrNull(type: Class<T>, id: String): T? =
        runBlocking { AmplifyDataStore.query(type.kotlin, Where.identifier(type, id)).toList().firstOrNull() }

    private fun <T : Model> stored(type: Class<T>, id: String): T = storedOrNull(type, id)!!

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-event-details.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
