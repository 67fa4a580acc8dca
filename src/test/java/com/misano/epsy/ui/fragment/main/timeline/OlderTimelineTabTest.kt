package com.misano.epsy.ui.fragment.main.timeline

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.adapter.TimelineAdapter
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.view.TimelineItem
import com.misano.epsy.waitFor
import com.misano.epsy.fill
import com.misano.library.datasource.user.UserRepository
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The older timeline tab from the app's start: with the remote flag android-enable-rich-timeline
 * off, MainActivity's timeline tab opens ui.fragment.main.timeline.TimelineFragment, whose day list
 * shows an aura logged today (its month marks the day, whose tap shows the day again); tapping its
 * row opens the aura's built details screen with its id.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the whole day's list is laid out.
@Config(qualifiers = "w411dp-h2400dp")
class OlderTimelineTabTest {

    @After
    fun tearDown() {
        // The flag client lives for the whole JVM: give the next test the default back.
        setRichTimelineFlag(true)
        stopKoin()
        TimeZone.setDefault(deviceZone)
    }

    @Test
    fun olderTimelineTabShowsTodaysAura_andTapOpensIt() {
        // The device's clock reads the noon hour, so that today's 12:00 step row is "now": keep clear of the hour's end.
        while (LocalTime.now(ZoneOffset.UTC).minute >= 58) Thread.sleep(1_000)
        TimeZone.setDefault(TimeZone.getTimeZone((12 - LocalTime.now(ZoneOffset.UTC).hour).let { "Etc/GMT${if (it > 0) "-" else "+"}${Math.abs(it)}" }))
        // The aura is logged for today: keep clear of midnight.
        while (LocalTime.now().isAfter(LocalTime.of(23, 58))) Thread.sleep(1_000)
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("oli@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        val noon = Temporal.DateTime(Date.from(LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()), 0)
        val aura = AuraEvent.builder().loggedAt(noon).eventAt(noon).rescueMedsUsed(false).userId(userId).build()
        runBlocking { AmplifyDataStore.save(aura, null) }
        runBlocking { AmplifyDataStore.save(SingleDoseImplantEvent.builder().loggedAt(noon).eventAt(noon).userId(userId).build(), null) }
        runBlocking { AmplifyDataStore.save(JournalEvent.builder().loggedAt(noon).eventAt(noon).userId(userId).reason(listOf()).build(), null) }
        val eleven = Temporal.DateTime(Date.from(LocalDate.now().atTime(11, 0).atZone(ZoneId.systemDefault()).toInstant()), 0)
        runBlocking { AmplifyDataStore.save(JournalEvent.builder().loggedAt(eleven).eventAt(eleven).userId(userId).reason(listOf()).mood("GOOD").build(), null) }
        // A seizure with its video uploaded: its row shows the video's state under its icon.
        val seizure = SeizureEvent.builder().loggedAt(eleven).eventAt(eleven).rescueMedsUsed(false).timePickerUsed(false).userId(userId).build()
        runBlocking { AmplifyDataStore.save(seizure, null) }
        runBlocking { AmplifyDataStore.save(MediaFile.builder().ownerModelName("SEIZURE_EVENT").ownerModelId(seizure.id).fileStatus("READY").mimeType("video/mp4").sourceS3Key("seizures/v.mp4").userId(userId).androidUrl("http://localhost/v.mp4").build(), null) }
        // A dose due at midnight, not logged: its row offers "taken".
        val dose = ScheduledTime.builder().key("night").time("00:00 ${TimeZone.getDefault().id}").build()
        val yesterday = Temporal.DateTime(Date.from(LocalDate.now().minusDays(1).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()), 0)
        val medication = Medication.builder().loggedAt(yesterday).remindersActive(false).userId(userId)
            .compound("Keppra").dosage("500 mg").scheduledAt(listOf(dose)).build()
        runBlocking { AmplifyDataStore.save(medication, null) }

        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        setRichTimelineFlag(false)
        main.findViewById<View>(R.id.secondTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.fragment_timeline, main.getNavController().currentDestination?.id)

        val timeline = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as TimelineFragment
        val dailyView = timeline.requireView().findViewById<RecyclerView>(R.id.daily_view)!!
        val auraTitle = application.getString(R.string.timeline_item_aura_title)
        fun auraRow() = waitFor(16) {
            dailyView.children().firstOrNull { row ->
                row.findViewById<TextView>(R.id.timeline_item_title)?.text?.toString() == auraTitle
            }
        }
        // The device dose's and journal's rows say what they are (their holders bind no title).
        for (name in listOf(R.string.timeline_item_single_device_dose_title, R.string.home_card_events_journal).map(application::getString)) {
            waitFor(16) { dailyView.children().firstOrNull { it.findViewById<TextView>(R.id.timeline_item_title)?.text?.toString() == name } }
        }
        // A holder rebound to another row shows only that row's own: the journal without a mood
        // no mood icon, the aura no "taken" button of the missed dose.
        val adapter = dailyView.adapter as TimelineAdapter
        fun rebound(from: View, to: View): View = adapter.createViewHolder(dailyView, adapter.getItemViewType(dailyView.getChildAdapterPosition(from)))
            .also { adapter.bindViewHolder(it, dailyView.getChildAdapterPosition(from)) }
            .also { adapter.bindViewHolder(it, dailyView.getChildAdapterPosition(to)) }.itemView
        val journals = waitFor(16) { dailyView.children().filter { it.findViewById<TextView>(R.id.timeline_item_notes) != null }.takeIf { it.size == 2 } }
        val (moodJournal, plainJournal) = journals.sortedBy { it.findViewById<View>(R.id.timeline_item_subtitle)!!.visibility }
        assertEquals(null, rebound(moodJournal, plainJournal).findViewById<ImageView>(R.id.timeline_item_icon)!!.drawable)
        val missedDose = waitFor(16) { dailyView.children().firstOrNull { it.findViewById<View>(R.id.timeline_item_button)?.visibility == View.VISIBLE } }
        assertEquals(View.GONE, rebound(missedDose, auraRow()).findViewById<View>(R.id.timeline_item_button)!!.visibility)
        // Nor the aura's icon on the missed dose, the seizure's video state on the aura, the now
        // step's accent on the aura's time, nor the aura's time and tap on the step row.
        assertEquals(null, rebound(auraRow(), missedDose).findViewById<ImageView>(R.id.timeline_item_icon)!!.drawable)
        val seizureRow = waitFor(16) { dailyView.children().firstOrNull { it.findViewById<ImageView>(R.id.timeline_item_icon_secondary)?.drawable != null } }
        assertEquals(null, rebound(seizureRow, auraRow()).findViewById<ImageView>(R.id.timeline_item_icon_secondary)!!.drawable)
        val nowStep = waitFor(16) {
            dailyView.children().firstOrNull { row -> listOf(R.id.timeline_item_steps_bar, R.id.timeline_item_now_line).all { row.findViewById<View>(it)?.visibility == View.VISIBLE } }
        }
        val accent = nowStep.findViewById<TextView>(R.id.timeline_item_card_time)!!.currentTextColor
        assertTrue(rebound(nowStep, auraRow()).findViewById<TextView>(R.id.timeline_item_card_time)!!.currentTextColor != accent)
        val step = rebound(auraRow(), nowStep)
        assertEquals("", step.findViewById<TextView>(R.id.timeline_item_card_time)!!.text.toString())
        assertFalse(step.hasOnClickListeners())
        // Only a dose's row offers the quick "taken" button.
        assertEquals(View.GONE, auraRow().findViewById<View>(R.id.timeline_item_button)!!.visibility)
        // The missed dose's "taken", at its row's end beside the title, logs it as taken.
        val taken = waitFor(16) {
            dailyView.children().mapNotNull { it.findViewById<View>(R.id.timeline_item_button) }.firstOrNull { it.visibility == View.VISIBLE }
        }
        assertTrue(taken.left >= (taken.parent as View).findViewById<View>(R.id.timeline_item_title)!!.right)
        taken.performClick()
        waitFor(16) {
            runBlocking { AmplifyDataStore.query(MedicationEvent::class, Where.matches(MedicationEvent.MEDICATION_ID.eq(medication.id))).toList() }
                .singleOrNull { it.userResponse == MedicationEventUserResponseEnum.MEDICATION_TAKEN }
        }
        // The header's arrows stand apart, the forward one at the end.
        val header = timeline.requireView()
        assertTrue(header.findViewById<View>(R.id.next_button)!!.left >= header.findViewById<View>(R.id.previous_button)!!.right)

        // The month lays out all its days; today's marks its aura, device dose and journal and
        // nothing else, and a tap on it goes back to that day's list.
        main.findViewById<View>(R.id.month_view_toggle_button)!!.performClick()
        // The picked view (Month) stands apart from Day, and each name reads on its fill.
        val (day, month) = listOf(R.id.day_view_toggle_button, R.id.month_view_toggle_button).map { main.findViewById<TextView>(it)!! }
        assertTrue(fill(day) != fill(month) && listOf(day, month).all { ColorUtils.calculateContrast(it.currentTextColor, fill(it)) >= 4.5 })
        val grid = timeline.requireView().findViewById<GridView>(R.id.calendar_grid)!!
        val today = waitFor(16) {
            (0 until (grid.adapter?.count ?: 0)).map { grid.adapter.getItem(it) as View }.firstOrNull {
                it.findViewById<TextView>(R.id.calendar_day_date)?.text?.toString() == LocalDate.now().dayOfMonth.toString()
            }
        }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertEquals(grid.adapter.count, grid.childCount)
        assertEquals(View.VISIBLE, today.findViewById<View>(R.id.calendar_day_icons_primary)!!.visibility)
        listOf(R.id.calendar_day_single_dose, R.id.calendar_day_journal)
            .forEach { assertEquals(View.VISIBLE, today.findViewById<View>(it)!!.visibility) }
        listOf(R.id.calendar_day_medication, R.id.calendar_day_side_effects,
            R.id.calendar_day_event, R.id.calendar_day_appointment)
            .forEach { assertEquals(View.GONE, today.findViewById<View>(it)!!.visibility) }
        today.performClick()
        val monthlyView = timeline.requireView().findViewById<View>(R.id.monthly_view)!!
        waitFor(16) { dailyView.takeIf { monthlyView.visibility == View.GONE && it.visibility == View.VISIBLE } }
        val row = auraRow()

        row.findViewById<View>(R.id.timeline_item_container)!!.performClick()
        waitFor(16) { main.getNavController().currentDestination?.id?.takeIf { it == R.id.auraLoggingFragment } }
        assertEquals(aura.id, main.getNavController().currentBackStackEntry?.arguments?.getString("auraEventId"))

        // A step row's now line marks this hour of today, not the same day of the year years ago.
        val thisHour = Calendar.getInstance()
        val yearsAgo = (thisHour.clone() as Calendar).apply { add(Calendar.YEAR, -4); set(Calendar.DAY_OF_YEAR, thisHour[Calendar.DAY_OF_YEAR]) }
        assertTrue(TimelineItem.stepCount(thisHour.time, 0).isNow)
        assertFalse(TimelineItem.stepCount(yearsAgo.time, 0).isNow)
    }

    private val deviceZone = TimeZone.getDefault()

    private fun ViewGroup.children(): List<View> = (0 until childCount).map(::getChildAt)

    private fun setRichTimelineFlag(on: Boolean) {
        LDClient.get().setFlag(RemoteConfigValueBoolean.ENABLE_RICH_TIMELINE.flagName, LDValue.of(on))
        RemoteConfigController.lazyHolder.value.refreshFlags()
    }

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-older-timeline.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
