package com.misano.feature.timeline

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Appointment
import com.amplifyframework.datastore.generated.model.AppointmentQuestionnaireResponse
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureEventIntensityEnum
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.click
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.LoggingFanDestinationHandler
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.library.datasource.user.UserRepository
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import com.misano.epsy.endScreens

/**
 * The timeline tab from the app's start: a signed-in user's logged events of each kind (seizure,
 * aura, as-needed medication and device doses, journal, appointment with its questionnaire) show
 * as their cards on today's page of the timeline tab that MainActivity opens; tapping the journal,
 * the aura or the seizure card opens its details, and the seizure's video its video page; yesterday's page shows yesterday's side effect (and the logging fan logs for that day), a day with nothing
 * logged shows the empty state, and the month view counts today's events. An appointment card's
 * questionnaire buttons open the questionnaire screen (to fill one for the appointment, or to
 * review its response), and with android-enable-appointments-splf on the card opens the logging
 * appointment screen.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the whole day's list is laid out.
@Config(qualifiers = "w411dp-h2400dp")
class TimelineDayTest {

    @After
    fun tearDown() {
        endScreens()
        // The flag client lives for the whole JVM: give the next test the default back.
        setSplfAppointmentsFlag(false)
        stopKoin()
    }

    @Test
    fun timelineTabShowsEachKindOfLoggedEvent_otherDaysAndMonth_tapOpensDetails() {
        // The events are logged for today and yesterday: keep clear of midnight.
        while (LocalTime.now().isAfter(LocalTime.of(23, 58))) Thread.sleep(1_000)
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        val today = LocalDate.now()
        val noon = at(today)
        val seizure = SeizureEvent.builder().loggedAt(noon).eventAt(noon).rescueMedsUsed(false).timePickerUsed(false).userId(userId).userNotes("Felt dizzy before")
            .aware(YesNoEnum.YES).intensity(SeizureEventIntensityEnum.MILD).triggers(listOf(SeizureEventTriggerEnum.STRESS)).build()
        save(seizure)
        save(MediaFile.builder().ownerModelName("SEIZURE_EVENT").ownerModelId(seizure.id).fileStatus("READY").mimeType("video/mp4").sourceS3Key("seizures/v.mp4").userId(userId).androidUrl("http://localhost/v.mp4").build())
        val aura = AuraEvent.builder().loggedAt(noon).eventAt(noon).rescueMedsUsed(true).userId(userId).userNotes("Tingling in the hand").rescueMedsName("Midazolam").build()
        save(aura)
        save(SingleDoseMedicationEvent.builder().loggedAt(noon).eventAt(noon).emergency(false).userId(userId).compound("Clobazam").build())
        save(SingleDoseImplantEvent.builder().loggedAt(noon).eventAt(noon).userId(userId).build())
        val journal = JournalEvent.builder().loggedAt(noon).eventAt(noon).userId(userId).mood("GOOD").reason(emptyList()).userNotes("Slept badly").build()
        save(journal)
        val appointment = Appointment.builder().appointmentDate(noon).remindersActive(false).userId(userId).notes("Neurology review").build()
        save(appointment)
        save(AppointmentQuestionnaireResponse.builder().userId(userId).answers(emptyList()).appointmentId(appointment.id).completedAt(noon).build())
        val yesterday = at(today.minusDays(1))
        save(SideEffectEvent.builder().loggedAt(yesterday).eventAt(yesterday).userId(userId).sideEffects(listOf(SideEffectsEnum.HEADACHE)).userNotes("Headache after lunch").build())

        // The app starts from its launcher, which goes on to MainActivity for the signed-in user.
        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        main.findViewById<View>(R.id.secondTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()

        val todays = listOf(
            "Felt dizzy before", "Tingling in the hand", "Clobazam", application.getString(R.string.timeline_event_as_needed_device_title),
            "Slept badly", "Neurology review", application.getString(R.string.timeline_event_appointment_review_questionnaire),
            // The seizure's awareness, intensity and trigger show by their labels.
            application.getString(R.string.seizure_type_aware), application.getString(R.string.seizure_intensity_mild),
            application.getString(R.string.seizure_event_trigger_stress),
            // The aura's rescue medication shows as its tag, by its name alone.
            "Midazolam",
        )
        waitFor(16) { allTexts(main).takeIf { it.containsAll(todays) } }
        assertFalse(allTexts(main).contains("Headache after lunch"))

        click(main) { texts(it).contains("Slept badly") }
        assertEquals(R.id.journalLoggingFragment, main.getNavController().currentDestination?.id)
        assertEquals(journal.id, main.getNavController().currentBackStackEntry?.arguments?.getString("journalEventId"))
        main.getNavController().popBackStack()
        ShadowLooper.idleMainLooper()

        click(main) { texts(it).contains("Tingling in the hand") }
        assertEquals(R.id.auraLoggingFragment, main.getNavController().currentDestination?.id)
        assertEquals(aura.id, main.getNavController().currentBackStackEntry?.arguments?.getString("auraEventId"))
        main.getNavController().popBackStack()
        ShadowLooper.idleMainLooper()

        click(main) { texts(it).contains("Felt dizzy before") }
        assertEquals(R.id.seizureLoggingFragment, main.getNavController().currentDestination?.id)
        assertEquals(seizure.id, main.getNavController().currentBackStackEntry?.arguments?.getString("seizureId"))
        main.getNavController().popBackStack()
        ShadowLooper.idleMainLooper()

        // The seizure's video (the card's media) opens the seizure screen on its video page.
        click(main) { SemanticsActions.OnClick in it.config && it.parent?.children.orEmpty().any { note -> "Felt dizzy before" in texts(note) } }
        waitFor(16) { allTexts(main).takeIf { it.contains(application.getString(R.string.seizure_logging_video_title)) } }
        main.getNavController().popBackStack()
        ShadowLooper.idleMainLooper()

        click(main) { dayOfScroller(it, today.minusDays(1)) }
        waitFor(16) { allTexts(main).takeIf { it.contains("Headache after lunch") && !it.contains("Slept badly") } }
        // The logging fan opens its screens on the selected day.
        LoggingFanDestinationHandler(main, 0).invoke(LoggingFanDestinations.JOURNAL)
        val origin = main.getNavController().currentBackStackEntry?.arguments?.getString("originZonedDate")
        assertEquals(today.minusDays(1), ZonedDateTime.parse(origin).toLocalDate())
        main.getNavController().popBackStack()
        ShadowLooper.idleMainLooper()

        click(main) { dayOfScroller(it, today.minusDays(2)) }
        waitFor(16) { allTexts(main).takeIf { it.contains(application.getString(R.string.timeline_day_empty_title)) } }

        // The month view opens on the selected day's month (on the 1st or 2nd, the one before), so
        // today is picked again first. Today's cell counts today's six events (two chips and "+N").
        click(main) { dayOfScroller(it, today) }
        waitFor(16) { allTexts(main).takeIf { it.contains("Slept badly") } }
        click(main) { texts(it) == listOf(application.getString(R.string.timeline_header_month)) }
        val cell = waitFor(16) {
            semanticsNodes(main).firstOrNull { node ->
                SemanticsActions.OnClick in node.config && subtreeTexts(node).firstOrNull() == today.dayOfMonth.toString() &&
                    subtreeTexts(node).size > 1
            }
        }
        val counts = subtreeTexts(cell).drop(1).map { it.removePrefix("+").toInt() }
        assertEquals(6, counts.sum())
        assertEquals(3, counts.size)
    }

    @Test
    fun appointmentCardQuestionnaireButtonsAndSplfTap_openTheirScreens() {
        // The appointments are logged for today: keep clear of midnight.
        while (LocalTime.now().isAfter(LocalTime.of(23, 58))) Thread.sleep(1_000)
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("bea@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        val noon = at(LocalDate.now())
        val due = Appointment.builder().appointmentDate(noon).remindersActive(false).userId(userId).notes("Epilepsy clinic").build()
        save(due)
        val answered = Appointment.builder().appointmentDate(noon).remindersActive(false).userId(userId).notes("Neurology review").build()
        save(answered)
        val response = AppointmentQuestionnaireResponse.builder().userId(userId).answers(emptyList()).appointmentId(answered.id).completedAt(noon).build()
        save(response)

        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        main.findViewById<View>(R.id.secondTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        val nav = main.getNavController()

        // A questionnaire due: "complete questionnaire" opens the questionnaire for that appointment.
        click(main) { texts(it).contains(application.getString(R.string.timeline_event_appointment_complete_questionnaire)) }
        assertEquals(R.id.questionnaireFragment, nav.currentDestination?.id)
        assertEquals(due.id, nav.currentBackStackEntry?.arguments?.getString("appointment_id"))
        nav.popBackStack()
        ShadowLooper.idleMainLooper()

        // A questionnaire answered: "review questionnaire" opens that response.
        click(main) { texts(it).contains(application.getString(R.string.timeline_event_appointment_review_questionnaire)) }
        assertEquals(R.id.questionnaireFragment, nav.currentDestination?.id)
        assertEquals(response.id, nav.currentBackStackEntry?.arguments?.getString("questionnaire_id"))
        nav.popBackStack()
        ShadowLooper.idleMainLooper()

        // With the SPLF flag on, the card opens the logging appointment screen.
        setSplfAppointmentsFlag(true)
        click(main) { texts(it).contains("Epilepsy clinic") }
        assertEquals(R.id.appointmentFragment, nav.currentDestination?.id)
        assertEquals(due.id, nav.currentBackStackEntry?.arguments?.getString("appointmentId"))
    }

    /** Logged planned doses show as their answers' cards; a tap opens the dose screen on the logged events. */
    @Test
    fun loggedPlannedDosesShowAsTakenAndNotTaken_tapOpensTheirEvents() {
        while (LocalTime.now().isBefore(LocalTime.of(0, 2)) || LocalTime.now().isAfter(LocalTime.of(23, 58))) Thread.sleep(1_000)
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("cat@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        val slot = LocalTime.now().minusMinutes(1).truncatedTo(ChronoUnit.MINUTES)
        val due = Temporal.DateTime(Date.from(LocalDate.now().atTime(slot).atZone(ZoneId.systemDefault()).toInstant()), 0)
        val events = listOf("Keppra", "Lamictal").map { compound ->
            val medication = Medication.builder().loggedAt(Temporal.DateTime(Date(), 0)).remindersActive(false).userId(userId)
                .compound(compound).dosage("500mg").scheduledAt(listOf(ScheduledTime.builder().key("slot").time("$slot ${ZoneId.systemDefault().id}").build())).build()
            save(medication)
            val answer = if (compound == "Keppra") MedicationEventUserResponseEnum.MEDICATION_TAKEN else MedicationEventUserResponseEnum.MEDICATION_NOT_TAKEN
            MedicationEvent.builder().loggedAt(due).eventAt(due).scheduledTimeId("slot").medicationId(medication.id)
                .userResponse(answer).scheduledAt(due).userId(userId).build().also(::save)
        }

        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        main.findViewById<View>(R.id.secondTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        val titles = listOf(R.string.timeline_event_medication_taken_on_time_title, R.string.timeline_event_medication_not_taken_title)
        waitFor(16) { allTexts(main).takeIf { it.containsAll(titles.map(application::getString) + listOf("Keppra 500mg", "Lamictal 500mg")) } }

        click(main) { texts(it).contains("Keppra 500mg") }
        assertEquals(R.id.medicationLoggingFragment, main.getNavController().currentDestination?.id)
        assertEquals(listOf(events[0].id), main.getNavController().currentBackStackEntry?.arguments?.getStringArray("medicationEventIds")?.toList())
    }

    private fun setSplfAppointmentsFlag(on: Boolean) {
        LDClient.get().setFlag(RemoteConfigValueBoolean.ENABLE_APPOINTMENTS_SPLF.flagName, LDValue.of(on))
        RemoteConfigController.lazyHolder.value.refreshFlags()
    }

    private fun at(day: LocalDate) = Temporal.DateTime(Date.from(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()), 0)

    private fun save(model: Model) = runBlocking { AmplifyDataStore.save(model, null) }

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    /** A day of the day scroller: its day of the month above its short day name. */
    private fun dayOfScroller(node: SemanticsNode, day: LocalDate) =
        SemanticsActions.OnClick in node.config &&
            subtreeTexts(node) == listOf(day.dayOfMonth.toString(), day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()))

    /** Taps the nearest clickable node that holds the first node matching [match]. */
    private fun click(activity: Activity, match: (SemanticsNode) -> Boolean) {
        click(waitFor(16) { semanticsNodes(activity).firstOrNull(match) })
    }

    private fun allTexts(activity: Activity): List<String> = semanticsNodes(activity).flatMap(::texts)

    private fun subtreeTexts(node: SemanticsNode): List<String> = texts(node) + node.children.flatMap(::subtreeTexts)

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-timeline.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
