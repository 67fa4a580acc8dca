package com.misano.feature.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog.InfoBottomSheet
import androidx.core.graphics.ColorUtils
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Appointment
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.feature.home.core.AppointmentState
import com.misano.feature.home.core.HomeAppointmentsUseCase
import com.misano.feature.insights.InsightType
import com.misano.epsy.StartApp
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.ui.theme.DarkColours
import com.misano.epsy.click
import com.misano.epsy.clickable
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.home.tasks.HighlightTooltipView
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import com.misano.epsy.waitFor
import com.misano.epsy.endScreens
import com.misano.library.datasource.user.UserRepository
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import theme.AppColors

/**
 * The home tab from the app's start: MainActivity opens HomeFragment, whose HomeViewModel cards
 * show the signed-in user's events logged today (a seizure: its count on the events card, and the
 * first-event home task done), the insights card of the last event (an aura: it opens the insights
 * on auras) and the article the back end recommends, from the back-end stand-in's content set. The
 * first-medication task, with no medication yet, opens the medications (the add flow, through the
 * home's navigation events); a medication then saved through the add-medication
 * view model shows its doses of today on the medications card. A task's skip button asks first; a
 * confirmed skip is kept at the back end and takes the task off the checklist. The article's card opens the
 * article and, back on the home tab, the events card the timeline tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class HomeDashboardTest {

    @After
    fun tearDown() {
        endScreens()
        stopKoin()
    }

    @Test
    fun homeTabShowsTodaysEventsAndArticles_andItsActionsOpenTheirScreens() {
        // A zone whose date is not UTC's at this hour, the back end's for the user's createdAt.
        TimeZone.setDefault(TimeZone.getTimeZone(if (ZonedDateTime.now(ZoneOffset.UTC).hour < 12) "Etc/GMT+12" else "Etc/GMT-14"))
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        // The recommendation service's answer for this user: one article of the content set.
        recommend("what-to-do-during-a-seizure")
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        val now = Temporal.DateTime(Date(), 0)
        save(SeizureEvent.builder().loggedAt(now).eventAt(now).rescueMedsUsed(false).timePickerUsed(false).userId(userId).build())
        // An aura just after it: the insights card tells of the aura.
        Temporal.DateTime(Date(), 0).let { save(AuraEvent.builder().loggedAt(it).eventAt(it).rescueMedsUsed(false).userId(userId).build()) }

        val day = LocalDate.now()
        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.fragment_home, main.getNavController().currentDestination?.id)

        // The events card counts today's seizure; the tasks show the first-event task done.
        val seizures = application.getString(R.string.today_event_seizures)
        val firstEventDone = application.getString(R.string.home_task_log_first_event_done_title)
        waitFor(16) { allTexts(main).takeIf { it.contains(seizures) && it.contains(firstEventDone) } }
        val seizureItem = waitFor(16) { semanticsNodes(main).firstOrNull { texts(it).contains(seizures) } }
        assertTrue(subtreeTexts(clickable(seizureItem)!!).contains("1"))
        // The insights card (headed by the last event's kind) opens the insights on auras.
        val auras = application.getString(R.string.report_card_aura)
        val insights = waitFor(16) { semanticsNodes(main).firstOrNull { node -> clickable(node)?.let(::subtreeTexts)?.let { it.size > 2 && it.first() == auras } == true } }
        // Only its navigation is checked: the insights screen is not let run (its charts never idle).
        clickable(insights)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(InsightType.Aura, main.getNavController().currentBackStackEntry?.arguments?.get("insights_type"))
        main.getNavController().popBackStack()
        main.window.decorView.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The articles row shows the recommended article, synced from the stand-in's Contentful space.
        waitFor(16) { allTexts(main).takeIf { it.contains("What to do during a seizure") } }

        // A task's skip button opens its skip sheet; cancelled, the card stays; confirmed, the back
        // end keeps the task skipped and it leaves the checklist.
        val medsTried = application.getString(R.string.home_task_meds_tried_title)
        val skip = application.getString(R.string.home_task_meds_tried_skip_confirm)
        val openSkipSheet = {
            val nodes = waitFor(16) { semanticsNodes(main).takeIf { nodes -> nodes.any { texts(it).contains(medsTried) } } }
            click(nodes.drop(nodes.indexOfFirst { texts(it).contains(medsTried) }).first { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains(skip) })
            waitFor(16) { fragments(main.supportFragmentManager).filterIsInstance<InfoBottomSheet>().singleOrNull()?.takeIf { it.view != null } }
        }
        val sheet = openSkipSheet()
        assertEquals(
            listOf(R.string.home_task_meds_tried_skip_title, R.string.home_task_meds_tried_skip_body).map(application::getString) + skip,
            listOf(R.id.title, R.id.body, R.id.primary_button).map { sheet.requireView().findViewById<TextView>(it)!!.text.toString() },
        )
        sheet.dialog!!.cancel()
        assertTrue(allTexts(main).contains(medsTried))
        openSkipSheet().requireView().findViewById<View>(R.id.primary_button)!!.performClick()
        waitFor(16) { BackendStandIn.read("users/").takeIf { it.optString("tasks_meds_tried") == "skipped" } }
        waitFor(16) { allTexts(main).takeIf { !it.contains(medsTried) } }

        // A medication archived two days ago: the first-medication task still asks for one.
        Temporal.DateTime(Date.from(Instant.now().minus(Duration.ofDays(2))), 0).let {
            save(Medication.builder().loggedAt(it).remindersActive(false).userId(userId).compound("Lamotrigine").dosage("50 mg").frequency(1).scheduledAt(emptyList()).archivedAt(it).build())
        }
        click(main) { texts(it).contains(application.getString(R.string.home_task_log_first_med_cta)) }
        assertEquals(AddMedicationActivity::class.java.name, nextStarted(main).component?.className)

        // A twice-a-day medication saved through the app's add-medication view model: the
        // medications card lists both of today's doses, 08:00 and 20:00, in order. A dose with no
        // intake logged stays on the card whatever the time of day (only logged slots from now on
        // are dropped), and a medication logged today counts its doses earlier that day too.
        val steps = get<EditMedicationViewModel>(EditMedicationViewModel::class.java)
        steps.setMedicationName("Levetiracetam")
        steps.updateDosage("500", "mg")
        steps.setFrequency(application, "2")
        steps.save(application)
        waitFor { runBlocking { AmplifyDataStore.query(Medication::class, Where.matchesAll()).toList() }.singleOrNull { it.archivedAt == null } }
        // The card shows the day current when the home started: check it when the medication was
        // saved on that same day (not across a midnight).
        if (LocalDate.now() == day) {
            val formatter = get<TimeFormatter>(TimeFormatter::class.java)
            val doses = listOf(8, 20).map { formatter.formatTemporal(day.atTime(it, 0).atZone(ZoneId.systemDefault())) }
            val shown = waitFor(16) { allTexts(main).takeIf { texts -> texts.count { it == "Levetiracetam" } == 2 } }
            assertEquals(doses, shown.filter { it in doses })
            // Now the first-medication task highlights the card's first dose; a tap on it logs that dose.
            click(main) { texts(it).contains(application.getString(R.string.home_task_log_first_med_cta)) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val decor = main.window.decorView as ViewGroup
            val tooltip = waitFor(16) { decor.getChildAt(decor.childCount - 1) as? HighlightTooltipView }
            tooltip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tooltip.target.centerX(), tooltip.target.centerY(), 0))
            assertEquals(-1, decor.indexOfChild(tooltip))
            waitFor { runBlocking { AmplifyDataStore.query(MedicationEvent::class, Where.matchesAll()).toList() }.singleOrNull() }
            // A tap on a dose of the card opens its logging screen.
            click(main) { texts(it).contains("Levetiracetam") }
            assertEquals(R.id.medicationLoggingFragment, main.getNavController().currentDestination?.id)
            main.getNavController().popBackStack()
        }

        // The article's card opens the article; back on the home tab, the events card opens the timeline.
        click(main) { texts(it).contains("What to do during a seizure") }
        assertEquals(R.id.learningArticleFragment, main.getNavController().currentDestination?.id)
        assertEquals("what-to-do-during-a-seizure", main.getNavController().currentBackStackEntry?.arguments?.getString("article_id"))
        main.getNavController().popBackStack()
        // The home tab's view is made again: ask for a layout pass and let its frames run.
        main.window.decorView.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        click(main) { texts(it).contains(seizures) }
        assertEquals(R.id.fragment_rich_timeline, main.getNavController().currentDestination?.id)
    }

    /**
     * The next-appointment card follows each of the user's appointments that reaches the device,
     * not only the first: an earlier one saved next becomes the next appointment.
     */
    @Test
    fun nextAppointmentCard_followsEachAppointmentSaved() = runBlocking {
        BackendStandIn.signUpAndSignIn("cal@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        val card = MutableStateFlow<AppointmentState?>(null)
        val watch = launch(Dispatchers.IO) {
            get<HomeAppointmentsUseCase>(HomeAppointmentsUseCase::class.java).observeAppointments(userId).collect { card.value = it }
        }
        withTimeout(30_000) { card.first { it?.hasNextAppointment == false } }
        listOf(3L to "Neurologist", 2L to "Nurse").forEach { (days, title) ->
            val at = Temporal.DateTime(Date.from(Instant.now().plus(Duration.ofDays(days))), 0)
            save(Appointment.builder().appointmentDate(at).remindersActive(false).userId(userId).title(title).build())
            withTimeout(30_000) { card.first { it?.subTitle == title } }
        }
        watch.cancel()
    }

    /**
     * At night EpsyTheme (following the system) draws the home headings ("Your insights", "Articles
     * for you") in its light text straight on the page under the cards, which must then be dark.
     */
    @Test
    @Config(qualifiers = "+night")
    fun homePageUnderTheCards_keepsTheNightHeadingsReadable() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        val context = ContextThemeWrapper(application, application.applicationInfo.theme)
        val home = LayoutInflater.from(context).inflate(R.layout.fragment_home, null)
        val page = generateSequence(home.findViewById<View>(R.id.home_compose_view)) { it.parent as? View }
            .mapNotNull { it.background }.firstOrNull()
            ?: context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground)).run { getDrawable(0).also { recycle() } }
        val text = AppColors.from(DarkColours).textPrimary.toArgb()
        assertTrue(ColorUtils.calculateContrast(text, (page as ColorDrawable).color) >= 3.0)
    }

    private fun recommend(contentId: String) {
        val connection = URL(BackendStandIn.url + "content-recommendation/recommendations").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"contentId\": \"$contentId\"}".toByteArray()) }
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    private fun save(model: Model) = runBlocking { AmplifyDataStore.save(model, null) }

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    /** Taps the nearest clickable node that holds the first node matching [match]. */
    private fun click(activity: Activity, match: (SemanticsNode) -> Boolean) =
        click(waitFor(16) { semanticsNodes(activity).firstOrNull(match) })

    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun subtreeTexts(node: SemanticsNode): List<String> = texts(node) + node.children.flatMap(::subtreeTexts)

    private fun allTexts(activity: Activity): List<String> = semanticsNodes(activity).flatMap(::texts)

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-home.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
