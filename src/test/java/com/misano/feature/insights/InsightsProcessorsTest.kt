package com.misano.feature.insights

import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.StartApp
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.ui.designsystem.charts.DateRange
import com.misano.feature.insights.insights.processor.JournalProcessor
import com.misano.feature.insights.insights.processor.subprocessor.PDFProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.JournalReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.SeizureReportProcessor
import com.misano.epsy.core.ui.components.AnswerOption
import com.misano.feature.insights.insights.processor.SeizureProcessor
import com.misano.feature.insights.insights.processor.SettingsProcessor
import com.misano.feature.insights.insights.processor.SideEffectProcessor
import com.misano.feature.insights.insights.ui.IconValue
import com.misano.feature.insights.insights.ui.PopulatedCauseState
import com.misano.feature.insights.insights.processor.updateTotalGraphDateType
import com.misano.feature.insights.insights.provider.LastEventReportProvider
import com.misano.feature.insights.insights.ui.EmptyInsightState
import com.misano.feature.insights.insights.ui.PopulatedOverviewState
import com.misano.library.datasource.user.UserRepository
import java.time.Instant
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import java.time.LocalTime
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.misano.feature.insights.insights.core.EventsForUseCase
import com.misano.feature.insights.insights.core.EventsInRange
import com.misano.feature.insights.insights.core.TimeFrame
import garnozo.GarnoZoEvent
import java.time.ZonedDateTime
import java.time.ZoneOffset
import com.misano.core.ext.asLocalDate
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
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
import org.robolectric.RobolectricTestRunner

/**
 * The insights of a signed-in user, computed by the processors the app's Koin modules build from
 * the events stored on the device: the seizure insight (totals chart and last-30-days report card)
 * from two logged seizures, the empty state of a type with nothing logged, the week/month switch
 * of the totals chart, the last-event report (the most recent of the logged events), and the
 * week's missed doses and seizures as doses are taken, medications added and seizures logged.
 */
@RunWith(RobolectricTestRunner::class)
class InsightsProcessorsTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun processorsComputeInsightsFromStoredEvents_emptyState_periodSwitch() {
        // The events are logged minutes ago, today: keep clear of midnight.
        while (LocalTime.now().isAfter(LocalTime.of(23, 58)) || LocalTime.now().isBefore(LocalTime.of(0, 5))) Thread.sleep(1_000)
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ines@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        save(SeizureEvent.builder().loggedAt(ago(3)).eventAt(ago(3)).rescueMedsUsed(false).timePickerUsed(false).userId(userId).duration(60).triggers(listOf(SeizureEventTriggerEnum.STRESS)).build())
        save(SeizureEvent.builder().loggedAt(ago(2)).eventAt(ago(2)).rescueMedsUsed(false).timePickerUsed(false).userId(userId).duration(120).triggers(listOf(SeizureEventTriggerEnum.STRESS, SeizureEventTriggerEnum.SLEEP)).build())
        save(AuraEvent.builder().loggedAt(ago(1)).eventAt(ago(1)).rescueMedsUsed(false).userId(userId).build())
        listOf("SEIZURE", "SEIZURE", "MEDICATION").forEachIndexed { i, cause ->
            save(SideEffectEvent.builder().loggedAt(ago(4L + i)).eventAt(ago(4L + i)).userId(userId).cause(cause).sideEffects(listOf(SideEffectsEnum.HEADACHE)).build())
        }
        StartApp.launch()

        runBlocking {
            val seizures = get<SeizureProcessor>(SeizureProcessor::class.java)
            // The totals start from the week's bounds alone and fill in once the week's events are read.
            val state = withTimeout(30_000) {
                seizures.subscribe().first { (it as? PopulatedOverviewState)?.totalsGraphState?.totalDisplay == "2 seizures" }
            } as PopulatedOverviewState
            assertEquals(application.getString(R.string.week_totals), state.totalsGraphState.chartTypeSelector)
            assertEquals(
                application.getString(R.string.insights_seizure_report_card_more, 2, 0),
                state.reportCardState.dataString,
            )
            // The duration card: the average and the longest of the two durations, one line each;
            // stress, in both seizures, leads the triggers.
            assertEquals(listOf("90", "120"), state.durationCardState.linesData.map { it.value })
            assertEquals(2, state.durationCardState.allLinesData.size)
            assertEquals("2", state.triggersCardState.linesData.first().value)

            // The side effect cause card's centre value is the most logged cause's count.
            val causes = withTimeout(30_000) {
                get<SideEffectProcessor>(SideEffectProcessor::class.java).subscribe().first { (it as? PopulatedCauseState)?.causeCardState?.dataPoints?.isNotEmpty() == true }
            } as PopulatedCauseState
            assertEquals("2", (causes.causeCardState.heroDatapoint as IconValue).value)

            // Nothing journalled: the journal insight is the empty state.
            val journal = get<JournalProcessor>(JournalProcessor::class.java)
            assertEquals(EmptyInsightState, withTimeout(30_000) { journal.subscribe().first() })

            // Switching the seizure totals to the month recomputes them for the month.
            get<SettingsProcessor>(SettingsProcessor::class.java).updateTotalGraphDateType(InsightType.Seizure, DateRange.Month)
            val month = withTimeout(30_000) {
                seizures.subscribe().first {
                    (it as? PopulatedOverviewState)?.totalsGraphState?.let { totals ->
                        totals.chartTypeSelector == application.getString(R.string.month_totals) && totals.totalDisplay == "2 seizures"
                    } == true
                }
            } as PopulatedOverviewState
            assertEquals(LocalDate.now().month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.ENGLISH), month.totalsGraphState.timePeriodDisplay)

            // The last-event report is the aura's, logged last.
            val last = withTimeout(30_000) { get<LastEventReportProvider>(LastEventReportProvider::class.java)().first { it != null } }!!
            assertEquals(InsightType.Aura, last.targetInsightsType)
            assertEquals(application.getString(R.string.report_card_aura), last.topHeading)

            // The week's missed doses follow doses taken while they are open, one after another.
            save(Medication.builder().loggedAt(ago(5)).remindersActive(false).userId(userId).compound("Keppra").frequency(2)
                .scheduledAt(listOf("a", "b").map { ScheduledTime.builder().key(it).time("00:00 ${TimeZone.getDefault().id}").build() }).build())
            val missed = MutableStateFlow<List<*>?>(null)
            val week = launch { (get<EventsForUseCase>(EventsForUseCase::class.java)(GarnoZoEvent::class, TimeFrame.WEEK, ZonedDateTime.now()) as Flow<EventsInRange<*>>).collect { missed.value = it.events } }
            withTimeout(30_000) { missed.first { it?.size == 2 } }
            listOf(1, 0).forEach { left ->
                save(MedicationEvent.builder().loggedAt(ago(1)).eventAt(ago(1)).scheduledTimeId("a").medicationId("keppra")
                    .userResponse(MedicationEventUserResponseEnum.MEDICATION_TAKEN).userId(userId).build())
                withTimeout(30_000) { missed.first { it?.size == left } }
            }
            // Medications saved while they are open add their doses, one after another.
            listOf("c" to "Lamotrigine", "d" to "Valproate").forEachIndexed { i, (key, compound) ->
                save(Medication.builder().loggedAt(ago(5)).remindersActive(false).userId(userId).compound(compound).frequency(1)
                    .scheduledAt(listOf(ScheduledTime.builder().key(key).time("00:00 ${TimeZone.getDefault().id}").build())).build())
                withTimeout(30_000) { missed.first { it?.size == i + 1 } }
            }
            week.cancel()

            // So do the week's seizures, for each seizure logged while they are open.
            val weekSeizures = MutableStateFlow<List<*>?>(null)
            val seizureWeek = launch { (get<EventsForUseCase>(EventsForUseCase::class.java)(SeizureEvent::class, TimeFrame.WEEK, ZonedDateTime.now()) as Flow<EventsInRange<*>>).collect { weekSeizures.value = it.events } }
            withTimeout(30_000) { weekSeizures.first { it?.size == 2 } }
            listOf(3, 4).forEach { count ->
                save(SeizureEvent.builder().loggedAt(ago(1)).eventAt(ago(1)).rescueMedsUsed(false).timePickerUsed(false).userId(userId).triggers(emptyList()).build())
                withTimeout(30_000) { weekSeizures.first { it?.size == count } }
            }
            seizureWeek.cancel()

            // The type card names the week's two most logged types and adds up the rest as other
            // (it named the two least logged and put the most logged under other).
            val focal = SeizureTypeAlias.builder().seizureType("FOCAL").name("Focal").aware("YES").userId(userId).build()
            val absence = SeizureTypeAlias.builder().seizureType("GENERALIZED_ABSENCE").name("Absence").aware("YES").userId(userId).build()
            save(focal)
            save(absence)
            listOf<(SeizureEvent.BuildStep) -> SeizureEvent.BuildStep>(
                { it.seizureTypeAliasId(focal.id) }, { it.seizureTypeAliasId(focal.id) }, { it.seizureTypeAliasId(focal.id) },
                { it.seizureTypeAliasId(absence.id) }, { it.convulsive(YesNoEnum.YES) }, { it.convulsive(YesNoEnum.YES) }, { it.convulsive(YesNoEnum.NO) },
            ).forEachIndexed { i, type ->
                save(type(SeizureEvent.builder().loggedAt(ago(10L + i)).eventAt(ago(10L + i)).rescueMedsUsed(false).timePickerUsed(false).userId(userId)).triggers(emptyList()).build())
            }
            val typed = withTimeout(30_000) {
                seizures.subscribe().first { (it as? PopulatedOverviewState)?.detailsCardState?.legendData?.lastOrNull()?.startsWith("Other") == true }
            } as PopulatedOverviewState
            assertEquals(listOf("Focal (3)", "Convulsive (2)", "Other (2)"), typed.detailsCardState.legendData)
        }
    }

    /**
     * The last missed dose, east of UTC with the medication's log time read back in UTC: a dose
     * missed today is today's, not yesterday's (the days ran from the UTC log time, so today fell off).
     */
    @Test
    fun lastMissedDoseIsTodayEastOfUtc() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"))
        try {
            while (LocalTime.now().isAfter(LocalTime.of(23, 58)) || LocalTime.now().isBefore(LocalTime.of(0, 5))) Thread.sleep(1_000)
            BackendStandIn.signUpAndSignIn("mia@example.com", "correct horse")
            val userId = get<UserRepository>(UserRepository::class.java).user!!.id
            val loggedAt = Temporal.DateTime(Date.from(LocalDate.now().minusDays(3).atTime(12, 0).toInstant(ZoneOffset.UTC)), 0)
            save(Medication.builder().loggedAt(loggedAt).remindersActive(false).userId(userId).compound("Keppra").frequency(1)
                .scheduledAt(listOf(ScheduledTime.builder().key("a").time("00:00 Etc/GMT-14").build())).build())
            StartApp.launch()
            val last = runBlocking { withTimeout(30_000) { get<LastEventReportProvider>(LastEventReportProvider::class.java)().first { it != null } }!! }
            assertEquals(InsightType.Medication, last.targetInsightsType)
            assertEquals(LocalDate.now(), last.eventAt.asLocalDate())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * The report's sections (what the share sheet lists and the PDF request carries) from the
     * stored events: the seizure section counts this month's seizures against none before; a type
     * with nothing logged gives an empty section.
     */
    @Test
    fun reportSectionsComeFromStoredEvents() {
        while (LocalTime.now().isAfter(LocalTime.of(23, 58)) || LocalTime.now().isBefore(LocalTime.of(0, 5))) Thread.sleep(1_000)
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("otto@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        save(SeizureEvent.builder().loggedAt(ago(3)).eventAt(ago(3)).rescueMedsUsed(false).timePickerUsed(false).userId(userId).duration(60).triggers(emptyList()).build())
        save(SeizureEvent.builder().loggedAt(ago(2)).eventAt(ago(2)).rescueMedsUsed(false).timePickerUsed(false).userId(userId).duration(120).triggers(emptyList()).build())
        StartApp.launch()

        runBlocking {
            val seizures = withTimeout(30_000) { get<SeizureReportProcessor>(SeizureReportProcessor::class.java).generateData() }
            assertEquals(InsightType.Seizure, seizures.insightType)
            val count = seizures.points[1].dataPoint
            assertEquals(application.getString(R.string.report_section_seizure_count), count.heading)
            assertEquals(application.getString(R.string.stats_increase, 2, 0), count.subheading)
            assertEquals(AnswerOption.Greater, count.data.dataIcon)
            // Average duration: 1:30 this month, none before.
            assertEquals("1:30 / 0:00", seizures.points[2].dataPoint.subheading)

            val journal = withTimeout(30_000) { get<JournalReportProcessor>(JournalReportProcessor::class.java).generateData() }
            assertEquals(InsightType.Journal, journal.insightType)
            assertTrue(journal.points.isEmpty())

            // The PDF request's body carries the same stored counts.
            val report = withTimeout(30_000) { get<PDFProcessor>(PDFProcessor::class.java).generateDto() }
            assertEquals(2, report.seizure.count)
            assertEquals(0, report.journal.count)
        }
    }

    /**
     * A side effect whose stored cause is none of the app's causes is counted in the report's side
     * effect total; the report is still built (the cause lookup threw and the report failed).
     */
    @Test
    fun reportCountsASideEffectOfAnUnknownCause() {
        while (LocalTime.now().isAfter(LocalTime.of(23, 58)) || LocalTime.now().isBefore(LocalTime.of(0, 5))) Thread.sleep(1_000)
        BackendStandIn.signUpAndSignIn("ugo@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        save(SideEffectEvent.builder().loggedAt(ago(2)).eventAt(ago(2)).userId(userId).cause("OTHER").sideEffects(listOf(SideEffectsEnum.HEADACHE)).build())
        StartApp.launch()

        val report = runBlocking { withTimeout(30_000) { get<PDFProcessor>(PDFProcessor::class.java).generateDto() } }
        assertEquals(1, report.sideEffect.count)
    }

    private fun ago(minutes: Long) = Temporal.DateTime(Date.from(Instant.now().minusSeconds(minutes * 60)), 0)

    private fun save(model: Model) = runBlocking { AmplifyDataStore.save(model, null) }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-insights.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
