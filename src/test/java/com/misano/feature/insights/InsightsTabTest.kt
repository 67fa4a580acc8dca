package com.misano.feature.insights

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.MenstruationPeriodRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.standin.HealthConnectStandIn
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.semanticsNodes
import com.misano.epsy.click
import com.misano.epsy.endScreens
import com.misano.epsy.tap
import com.misano.epsy.windowSemanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.feature.insights.insights.core.HealthDataType
import com.misano.feature.insights.insights.core.HealthDataTypeProvider
import com.misano.feature.insights.insights.ui.ChangeHealthDataType
import com.misano.feature.insights.insights.ui.ChangeSideEffectByCause
import com.misano.feature.insights.insights.ui.EmptyInsightState
import com.misano.epsy.ui.profile.healthconnect.HealthConnectSetupFragment
import com.misano.feature.insights.insights.ui.LoadedInsightsState
import com.misano.feature.insights.insights.ui.PopulatedLinesState
import com.misano.feature.insights.insights.ui.PopulatedOverviewState
import com.misano.feature.insights.insights.ui.ResetEvent
import com.misano.feature.settings.healthconnect.HealthConnectSyncTest
import com.misano.library.datasource.user.UserRepository
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The insights tab from the app's start: MainActivity's third tab opens InsightsHostFragment,
 * whose graph draws the insights screen on the host's view model. The seizure page draws the
 * totals chart and cards that the processors compute from the stored seizures, a type with nothing
 * logged (the journal) draws the empty state, the aura page its own cards, and switching the seizure period to the month in
 * the chart's period sheet recomputes and redraws the totals; an empty type's nudge opens its logging.
 */
@RunWith(RobolectricTestRunner::class)
class InsightsTabTest {

    @After
    fun tearDown() {
        endScreens()
        stopKoin()
    }

    @Test
    fun insightsTabOpensTheInsightsScreen_computesInsights_periodSwitch() {
        // The seizures are logged minutes ago, today: keep clear of midnight.
        while (LocalTime.now().isAfter(LocalTime.of(23, 58)) || LocalTime.now().isBefore(LocalTime.of(0, 5))) Thread.sleep(1_000)
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ida@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        save(SeizureEvent.builder().loggedAt(ago(3)).eventAt(ago(3)).rescueMedsUsed(false).timePickerUsed(false).userId(userId).duration(60).triggers(emptyList()).build())
        save(SeizureEvent.builder().loggedAt(ago(2)).eventAt(ago(2)).rescueMedsUsed(false).timePickerUsed(false).userId(userId).duration(120).triggers(emptyList()).build())
        save(AuraEvent.builder().loggedAt(ago(4)).eventAt(ago(4)).rescueMedsUsed(false).userId(userId).duration(30).build())

        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        main.findViewById<View>(R.id.thirdTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.fragment_insights_host, main.getNavController().currentDestination?.id)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as InsightsHostFragment
        val viewModel = host.viewModel

        // The seizure page draws the week's totals chart from the stored seizures, and its cards.
        val week = application.getString(R.string.date_range_week)
        waitFor(16) { drawnTexts(main).takeIf { "2 seizures" in it && week in it } }
        val loaded = viewModel.state.value as LoadedInsightsState
        assertEquals(application.getString(R.string.week_totals), (loaded.seizureState as PopulatedOverviewState).totalsGraphState.chartTypeSelector)
        assertTrue(application.getString(R.string.seizure_last_seizure) in drawnTexts(main))

        // Nothing journalled: the journal page is the empty state, the no-data chart and its nudge.
        assertEquals(EmptyInsightState, loaded.journalState)
        tap(main, application.getString(InsightType.Journal.displayName))
        waitFor(16) { drawnTexts(main).takeIf { application.getString(InsightType.Journal.nudgeTitle) in it } }

        // The aura page draws its own report and feedback cards from the stored aura.
        tap(main, application.getString(InsightType.Aura.displayName))
        waitFor(16) { drawnTexts(main).takeIf { application.getString(R.string.insights_aura_report_header_text) in it && application.getString(R.string.widget_card_feedback_title) in it } }

        // Back on the seizure page, switching the period to the month recomputes the totals.
        tap(main, application.getString(InsightType.Seizure.displayName))
        tap(main, week)
        val month = application.getString(R.string.date_range_month)
        click(waitFor(16) { windowSemanticsNodes().firstOrNull { month in texts(it) } })
        val apply = application.getString(R.string.insights_time_period_sheet_cta)
        click(waitFor(16) { windowSemanticsNodes().firstOrNull { apply in texts(it) } })
        waitFor(16) { drawnTexts(main).takeIf { "2 seizures" in it && month in it && week !in it } }
        assertEquals(
            application.getString(R.string.month_totals),
            (((viewModel.state.value as LoadedInsightsState).seizureState) as PopulatedOverviewState).totalsGraphState.chartTypeSelector,
        )

        // No medication: its page's nudge opens the medication's set-up on the app's graph.
        tap(main, application.getString(InsightType.Medication.displayName))
        tap(main, application.getString(InsightType.Medication.nudgeTitle))
        assertEquals(R.id.medicationDetailHostFragment, main.getNavController().currentDestination?.id)
    }

    /**
     * The Health data page from the app's start, on Health Connect's stand-in holding last night's
     * sleep, today's steps and two periods, with seizures and an aura logged: with nothing granted
     * it is the nudge, whose button opens the app's Health Connect setup; once the setup's
     * permissions but the calories' are granted it draws the sleep's totals chart and report card,
     * and switching the period to the month recomputes the chart. The type label's sheet offers
     * Sleep, Steps and Energy (Energy without permission); choosing Steps redraws the chart and
     * report card and is stored. The cycle card shows the seizures over the cycle, opens their full
     * list, and redraws for the auras once that type is chosen.
     */
    @Test
    @Config(
        instrumentedPackages = ["androidx.health.connect.client"],
        shadows = [HealthConnectSyncTest.ShadowHealthConnectClientCompanion::class],
    )
    fun healthDataPage_nudgeOpensHealthConnectSetup_grantedSleepDrawsChartAndReportCard() {
        // Last night's sleep ends today: keep clear of midnight.
        while (LocalTime.now().isAfter(LocalTime.of(23, 58)) || LocalTime.now().isBefore(LocalTime.of(0, 15))) Thread.sleep(1_000)
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        val healthConnect = HealthConnectStandIn.getInstance()
        healthConnect.reset()
        // 7 h 30 min of sleep that ended ten minutes ago.
        val end = Instant.now().minusSeconds(600)
        val offset = ZoneId.systemDefault().rules.getOffset(end)
        runBlocking {
            healthConnect.insertRecords(listOf(SleepSessionRecord(startTime = end.minusSeconds(450 * 60L), startZoneOffset = offset,
                endTime = end, endZoneOffset = offset, metadata = Metadata.manualEntry()),
                StepsRecord(count = 3100, startTime = end.minusSeconds(600), startZoneOffset = offset, endTime = end, endZoneOffset = offset, metadata = Metadata.manualEntry())) +
                listOf(20L to 15L, 48L to 43L).map { (from, to) -> MenstruationPeriodRecord(startTime = end.minusSeconds(from * 86_400), startZoneOffset = offset,
                    endTime = end.minusSeconds(to * 86_400), endZoneOffset = offset, metadata = Metadata.manualEntry()) })
        }
        BackendStandIn.signUpAndSignIn("hal@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        listOf(17L, 10L, 3L).forEach { save(SeizureEvent.builder().loggedAt(ago(it * 1440)).eventAt(ago(it * 1440)).rescueMedsUsed(false).timePickerUsed(false).userId(userId).duration(60).triggers(emptyList()).build()) }
        save(AuraEvent.builder().loggedAt(ago(16 * 1440)).eventAt(ago(16 * 1440)).rescueMedsUsed(false).userId(userId).duration(30).build())
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(StartApp.launch())).setup().get()
        main.findViewById<View>(R.id.thirdTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()

        // Nothing granted: the page is the nudge, and its button opens the Health Connect setup.
        tap(main, application.getString(InsightType.HealthData.displayName))
        tap(main, application.getString(InsightType.HealthData.nudgeTitle))
        waitFor { main.getNavController().currentDestination?.id?.takeIf { it == R.id.healthConnectSetupFragment } }

        // The setup asks Health Connect for the permissions, the user grants all but the calories and goes back.
        val request = waitFor { shadowOf(main).nextStartedActivityForResult?.takeIf { it.requestCode != -1 } }
        val asked = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        healthConnect.grant(asked.toSet() - HealthPermission.getReadPermission(TotalCaloriesBurnedRecord::class))
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size)))
        val navHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val setup = navHost.childFragmentManager.primaryNavigationFragment as HealthConnectSetupFragment
        waitFor { setup.viewModel.permissionsFlow.replayCache.lastOrNull()?.takeIf { it.toString() == "PermissionsRequested" } }
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { main.getNavController().currentDestination?.id?.takeIf { it == R.id.fragment_insights_host } }

        // The sleep's week chart with its average, and its report card.
        val week = application.getString(R.string.date_range_week)
        waitFor(16) { drawnTexts(main).takeIf { "7h 30m a night on average" in it && "Last sleep" in it && week in it } }
        assertTrue(drawnTexts(main).any { it.startsWith("7h 30m on ") })

        // Switching the period to the month recomputes the chart.
        tap(main, week)
        val month = application.getString(R.string.date_range_month)
        click(waitFor(16) { windowSemanticsNodes().firstOrNull { month in texts(it) } })
        click(waitFor(16) { windowSemanticsNodes().firstOrNull { application.getString(R.string.insights_time_period_sheet_cta) in texts(it) } })
        waitFor(16) { drawnTexts(main).takeIf { "7h 30m a night on average" in it && month in it && week !in it } }
        val host = navHost.childFragmentManager.primaryNavigationFragment as InsightsHostFragment
        val health = (host.viewModel.state.value as LoadedInsightsState).healthDataState as PopulatedLinesState
        assertEquals(application.getString(R.string.month_totals), health.totalsGraphState.chartTypeSelector)

        // The type label's sheet lists Sleep, Steps and Energy, Energy disabled; Steps redraws and is kept.
        fun state() = host.viewModel.state.value as LoadedInsightsState
        tap(main, application.getString(R.string.month_totals))
        assertEquals(listOf(true, true, false), waitFor(16) { state().bottomSheetEvent as? ChangeHealthDataType }.values.map { it.isEnabled })
        val typeRows = listOf(R.string.sleep_title, R.string.steps_title, R.string.total_calories_title).map { application.getString(it) }
        waitFor(16) { windowSemanticsNodes().flatMap(::texts).takeIf { it.containsAll(typeRows) } }
        click(windowSemanticsNodes().last { typeRows[1] in texts(it) })
        waitFor(16) { drawnTexts(main).takeIf { "3100 steps a day on average" in it && application.getString(R.string.insights_health_data_last_step) in it } }
        assertEquals(HealthDataType.Steps, runBlocking { get<HealthDataTypeProvider>(HealthDataTypeProvider::class.java).defaultHealthDataTypeFlow().first() })

        // The cycle card shows the seizures over the cycle (its top three phases); a tap opens all five.
        val seizures = application.getString(R.string.cycle_lines_card_title_seizure)
        waitFor(16) { drawnTexts(main).takeIf { it.containsAll(listOf(seizures, "Most often during your period", "During period", "One week after", "Two weeks after")) && "Other days" !in it } }
        tap(main, seizures)
        waitFor(16) { windowSemanticsNodes().flatMap(::texts).takeIf { "One week before" in it && "Other days" in it } }
        host.viewModel.onViewAction(ResetEvent)
        // Its type label opens the type sheet; choosing Auras redraws the card with the auras.
        click(semanticsNodes(main).last { application.getString(R.string.seizures_label) in texts(it) })
        click(waitFor(16) { windowSemanticsNodes().lastOrNull { application.getString(R.string.auras_label) in texts(it) } })
        waitFor(16) { drawnTexts(main).takeIf { application.getString(R.string.cycle_lines_card_title_aura) in it } }
    }

    /**
     * With only steps granted (the user may grant part of the setup's request), the Health data
     * page draws the steps' chart and their report card from Health Connect's daily totals.
     */
    @Test
    @Config(
        instrumentedPackages = ["androidx.health.connect.client"],
        shadows = [HealthConnectSyncTest.ShadowHealthConnectClientCompanion::class],
    )
    fun healthDataPage_grantedStepsDrawsTheirReportCard() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        val healthConnect = HealthConnectStandIn.getInstance()
        healthConnect.reset()
        // 1,000 to 5,000 steps on each of the last five days.
        val now = Instant.now()
        val offset = ZoneId.systemDefault().rules.getOffset(now)
        runBlocking {
            healthConnect.insertRecords((1..5).map { day ->
                StepsRecord(count = 1000L * day, startTime = now.minusSeconds(86_400L * day), startZoneOffset = offset,
                    endTime = now.minusSeconds(86_400L * day - 600), endZoneOffset = offset, metadata = Metadata.manualEntry())
            })
        }
        healthConnect.grant(setOf(HealthPermission.getReadPermission(StepsRecord::class)))
        BackendStandIn.signUpAndSignIn("sam@example.com", "correct horse")
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(StartApp.launch())).setup().get()
        main.findViewById<View>(R.id.thirdTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()

        tap(main, application.getString(InsightType.HealthData.displayName))
        waitFor(16) { drawnTexts(main).takeIf { application.getString(R.string.insights_health_data_last_step) in it } }
        assertTrue(drawnTexts(main).any { it.startsWith("1000 steps on ") })
        assertTrue("3000 steps a day (0 before)" in drawnTexts(main))
    }

    /**
     * The side effect, as-needed and device swipe pages draw their report and detail cards under
     * the chart from the stored events, and their lines cards open the full list. The side effect
     * by-cause card opens the cause sheet on the stored cause (seizure): a dismissal leaves the
     * card, Medication redraws the lines card, and the choice stays after leaving Insights.
     */
    @Test
    fun sideEffectAsNeededAndDeviceSwipePagesDrawTheirCards() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("kit@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        for ((minutes, cause) in listOf(7L to "MEDICATION", 6L to "SEIZURE", 5L to "MEDICATION")) {
            save(SideEffectEvent.builder().loggedAt(ago(minutes)).eventAt(ago(minutes)).userId(userId).cause(cause).sideEffects(listOf(SideEffectsEnum.HEADACHE)).build())
        }
        save(SingleDoseMedicationEvent.builder().loggedAt(ago(4)).eventAt(ago(4)).emergency(false).userId(userId).compound("Ibuprofen").build())
        save(SingleDoseMedicationEvent.builder().loggedAt(ago(3)).eventAt(ago(3)).emergency(true).userId(userId).compound("Midazolam").build())
        save(SingleDoseImplantEvent.builder().loggedAt(ago(2)).eventAt(ago(2)).userId(userId).build())
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(StartApp.launch())).setup().get()
        main.findViewById<View>(R.id.thirdTabIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as InsightsHostFragment
        fun sheetLines(text: String) = windowSemanticsNodes().count { text in texts(it) }

        tap(main, application.getString(InsightType.DeviceSwipe.displayName))
        waitFor(16) { drawnTexts(main).takeIf { "Last swipe" in it && "Device swipes" in it } }

        tap(main, application.getString(InsightType.AsNeededMeds.displayName))
        waitFor(16) { drawnTexts(main).takeIf { "Last taken" in it && "1 emergency" in it && "Midazolam (emergency)" in it } }
        tap(main, "Most common medication")
        waitFor(16) { sheetLines("Ibuprofen").takeIf { it == 2 } }
        host.viewModel.onViewAction(ResetEvent)

        tap(main, application.getString(InsightType.SideEffect.displayName))
        waitFor(16) { drawnTexts(main).takeIf { "Last side effect" in it && "2 caused by medication" in it && "Top side effects from seizures" in it } }
        val byCause = application.getString(R.string.insights_side_effects_by_cause_heading)
        tap(main, byCause)
        assertEquals(ChangeSideEffectByCause(SideEffectCauseEnum.SEIZURE), (host.viewModel.state.value as LoadedInsightsState).bottomSheetEvent)
        click(waitFor(16) { windowSemanticsNodes().firstOrNull { "Close sheet" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } } })
        waitFor(16) { drawnTexts(main).takeIf { (host.viewModel.state.value as LoadedInsightsState).bottomSheetEvent == null && "Top side effects from seizures" in it } }
        tap(main, byCause)
        click(waitFor(16) { windowSemanticsNodes().lastOrNull { "Medication" in texts(it) } })
        click(waitFor(16) { windowSemanticsNodes().firstOrNull { application.getString(R.string.insights_time_period_sheet_cta) in texts(it) } })
        waitFor(16) { drawnTexts(main).takeIf { "Top side effects from medication" in it } }
        main.findViewById<View>(R.id.secondTabIcon)!!.performClick()
        main.findViewById<View>(R.id.thirdTabIcon)!!.performClick()
        tap(main, application.getString(InsightType.SideEffect.displayName))
        tap(main, "Top side effects from medication")
        waitFor(16) { sheetLines("Headache").takeIf { it == 3 } }
    }

    private fun drawnTexts(activity: Activity) = semanticsNodes(activity).flatMap(::texts)

    private fun ago(minutes: Long) = Temporal.DateTime(Date.from(Instant.now().minusSeconds(minutes * 60)), 0)

    private fun save(model: Model) = runBlocking { AmplifyDataStore.save(model, null) }

    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-insights-tab.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
