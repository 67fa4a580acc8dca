package com.misano.feature.insights.insights.ui

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.misano.epsy.core.ui.designsystem.cards.BaseCard
import com.misano.epsy.core.ui.designsystem.cards.DayNightCard
import com.misano.epsy.core.ui.designsystem.cards.DonutCardBody
import com.misano.epsy.core.ui.designsystem.cards.DonutCardContent
import com.misano.epsy.core.ui.designsystem.cards.LinesCard
import com.misano.feature.insights.insights.processor.toStringResource
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.misano.epsy.core.ui.components.AnswerOption
import com.misano.epsy.core.ui.components.DataDirection
import com.misano.feature.insights.components.DataPointEnd
import com.misano.feature.insights.components.DataType
import com.misano.feature.insights.components.ShareBottomSheet
import com.misano.feature.insights.insights.ui.component.DataSection
import com.misano.feature.insights.insights.ui.component.ChangeDayNightTimeBottomSheet
import com.misano.feature.insights.insights.ui.component.SeizureDetailCardTypeBottomSheet
import com.misano.feature.insights.insights.ui.component.HealthDataOptionsBottomSheet
import com.misano.feature.insights.insights.ui.component.MenstruationLinesCardTypeBottomSheet
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.feature.insights.insights.ui.component.SideEffectCauseBottomSheet
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.insights.components.LinesBottomSheet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import com.misano.epsy.core.ui.designsystem.bottomsheet.SelectionBottomSheetModal
import com.misano.epsy.core.ui.designsystem.charts.DateRange
import com.misano.feature.insights.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.misano.feature.insights.components.DataPoint as ComponentsDataPoint
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import aws.sdk.kotlin.services.s3.serde.MedicationScreen
import aws.sdk.kotlin.services.s3.serde.SeizureScreen
import aws.sdk.kotlin.services.s3.serde.journalScreen
import aws.sdk.kotlin.services.s3.serde.renderAuraScreen
import chart.DateChart
import com.misano.epsy.core.ui.designsystem.CrossFadeTransition
import com.misano.epsy.core.ui.components.IconTint
import com.misano.epsy.core.ui.designsystem.cards.NudgeCard
import com.misano.epsy.core.ui.designsystem.cards.ReportCard
import com.misano.epsy.core.ui.designsystem.cards.SectionData
import com.misano.epsy.core.ui.designsystem.charts.NoDataDateChart
import com.misano.epsy.core.ui.designsystem.charts.SkeletonChart
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.components.InsightsSubHeader
import com.misano.feature.insights.components.InsightsSubHeaderSkeleton
import java.io.File
import app.symptoms.LocalAppColors

@Composable
internal fun InsightsScreen(
    viewModel: InsightsViewModel,
    navigateToAura: (String?) -> Unit,
    navigateToSeizure: (String?) -> Unit,
    navigateToMedication: (String?) -> Unit,
    navigateToSideEffect: (String?) -> Unit,
    navigateToJournal: (String?) -> Unit,
    navigateToAsNeededMed: (String?) -> Unit,
    navigateToDeviceSwipe: (String?) -> Unit,
    navigateToHealthConnectInstall: () -> Unit,
    navigateToHealthConnectPermissions: () -> Unit,
    sharePdf: (File) -> Unit,
    launchFeedback: () -> Unit,
    showDayNightToast: () -> Unit,
    showFailureToast: () -> Unit
) {
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    val loadedState = uiState as? LoadedInsightsState
    if (loadedState != null) {
        // Keyed on viewEvent, so the effect restarts each time a new view event arrives. It runs
        // only while the state is loaded, and leaving the loaded state cancels it.
        LaunchedEffect(loadedState.viewEvent) {
            handleViewEvent(loadedState, navigateToHealthConnectInstall, navigateToHealthConnectPermissions, sharePdf, viewModel)
        }
    }

    // Any state other than these two draws nothing.
    when (val state = uiState) {
        is LoadingInsightsState -> {
            Column {
                InsightsSubHeaderSkeleton()
                SkeletonChart()
            }
        }
        is LoadedInsightsState -> {
            // Remembered per viewModel so the lambda keeps the same identity across recompositions
            // and does not force children that take it to recompose.
            val onInteraction: (InsightsEvent) -> Unit = remember(viewModel) {
                { event -> viewModel.onViewAction(event) }
            }
            // Rebuilt whenever any navigation callback or the viewModel changes, so the handler
            // never holds a stale callback.
            val onSelectInsight = remember(viewModel, navigateToAura, navigateToSeizure, navigateToMedication, navigateToSideEffect, navigateToJournal, navigateToAsNeededMed, navigateToDeviceSwipe) {
                InsightTypeClickHandler(
                    navigateToAura,
                    navigateToSeizure,
                    navigateToMedication,
                    navigateToSideEffect,
                    navigateToJournal,
                    navigateToAsNeededMed,
                    navigateToDeviceSwipe,
                    viewModel
                )
            }
            insightsContent(
                state = state,
                onInsightInteraction = onInteraction,
                onSelectInsight = onSelectInsight
            )
            DayNightSheetHandler(state.bottomSheetEvent, onInteraction, showDayNightToast)
        }
    }
}

/**
 * A requested report is handed to the share sheet once, and the health data nudge's Health Connect
 * step is opened once; then the event is cleared.
 */
private fun handleViewEvent(
    state: LoadedInsightsState,
    navigateToHealthConnectInstall: () -> Unit,
    navigateToHealthConnectPermissions: () -> Unit,
    sharePdf: (File) -> Unit,
    viewModel: InsightsViewModel,
) {
    when (val event = state.viewEvent) {
        is PdfSuccessfullyRequested -> event.data.path?.let { sharePdf(File(it)) }
        NavigateToHealthConnectInstall -> navigateToHealthConnectInstall()
        NavigateToHealthConnectPermissions -> navigateToHealthConnectPermissions()
        else -> return
    }
    viewModel.onViewAction(InsightsCloseEvent)
}

@Composable
internal fun insightsContent(
    state: LoadedInsightsState,
    onInsightInteraction: (InsightsEvent) -> Unit,
    onSelectInsight: (InsightType, String?) -> Unit
) {
    // The test tag lets UI tests find the root of this screen.
    Column(
        modifier = Modifier.fillMaxSize()
            .testTag("INSIGHTS_ROOT")
    ) {
        InsightsSubHeader(
            state.subheadingChips,
            state.selectedChip,
            { onInsightInteraction(SubheadingClick(it)) }
        )

        HorizontalDivider(color = LocalAppColors.current.divider)

        // Only a change of selectedChip triggers the cross-fade. Other state changes recompose the
        // content in place.
        CrossFadeTransition(state.selectedChip) { chip ->
            BottomSheetRenderer(state, chip, onSelectInsight, onInsightInteraction)
        }
    }

    // The sheet handlers live outside the column; they only show modal sheets.
    SharingInsightsSheetHandler(state.sharingInsightsSheet, onSelectInsight, onInsightInteraction)
    DateRangeSheetHandler(state.bottomSheetEvent, onInsightInteraction)
    HealthDataTypeSheetHandler(state.bottomSheetEvent, onInsightInteraction)
    MenstruationCardTypeSheetHandler(state.bottomSheetEvent, onInsightInteraction)
    SeizureDetailsSheetHandler(state.bottomSheetEvent, onInsightInteraction)
    SideEffectCauseSheetHandler(state.bottomSheetEvent, onInsightInteraction)
    LinesSheetHandler(state.bottomSheetEvent, onInsightInteraction)
}

/**
 * The selected insight's page: the seizure screen for logged seizures, the totals chart of every
 * other type with events (with the side effect, as-needed and device swipe cards under it), and
 * the no-data chart with its nudge for a type with none.
 */
@Composable
private fun BottomSheetRenderer(
    state: LoadedInsightsState,
    chip: InsightType,
    onSelectInsight: (InsightType, String?) -> Unit,
    onInsightInteraction: (InsightsEvent) -> Unit,
) {
    val insightState: Any = when (chip) {
        InsightType.Seizure -> state.seizureState
        InsightType.Aura -> state.auraState
        InsightType.Medication -> state.medicationState
        InsightType.SideEffect -> state.sideEffectState
        InsightType.Journal -> state.journalState
        InsightType.AsNeededMeds -> state.asNeededState
        InsightType.DeviceSwipe -> state.deviceSwipeState
        InsightType.HealthData -> state.healthDataState
    }
    if (insightState is PopulatedOverviewState) {
        SeizureScreen(insightState, onInsightInteraction)
        return
    }
    if (chip == InsightType.Aura && insightState is PopulatedDurationDayNightState) {
        renderAuraScreen(insightState, onInsightInteraction)
        return
    }
    if (chip == InsightType.Journal && insightState is PopulatedReasonsState) {
        journalScreen(insightState, onInsightInteraction)
        return
    }
    if (chip == InsightType.Medication && insightState is PopulatedState) {
        MedicationScreen(insightState, onInsightInteraction)
        return
    }
    val totals = when (insightState) {
        is PopulatedState -> insightState.totalsGraphState
        is PopulatedDurationDayNightState -> insightState.totalsGraphState
        is PopulatedCauseState -> insightState.totalsGraphState
        is PopulatedReasonsState -> insightState.totalsGraphState
        is PopulatedAsNeededState -> insightState.totalsGraphState
        is PopulatedDayNightState -> insightState.totalsGraphState
        else -> null
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 128.dp),
    ) {
        if (totals != null) {
            DateChart(
                timePeriod = totals.timePeriodDisplay,
                canViewFuture = totals.canViewFuture,
                chartData = totals.chartData,
                chartTotal = totals.totalDisplay,
                chartTotalColor = chip.palette.mainColor,
                onPreviousClick = { onInsightInteraction(TotalGraphPreviousDateClick(chip)) },
                onNextClick = { onInsightInteraction(TotalGraphNextDateClick(chip)) },
                onChangeTimePeriodClick = { onInsightInteraction(DateRangeChangeClick(chip)) },
            )
            DetailCards(chip, insightState, onInsightInteraction)
        } else if (insightState is PopulatedLinesState) {
            val health = insightState.totalsGraphState
            DateChart(
                timePeriod = health.timePeriodDisplay,
                canViewFuture = health.canViewFuture,
                chartData = health.chartData,
                chartTotal = health.totalDisplay,
                chartTotalColor = chip.palette.mainColor,
                onPreviousClick = { onInsightInteraction(TotalGraphPreviousDateClick(chip)) },
                onNextClick = { onInsightInteraction(TotalGraphNextDateClick(chip)) },
                onChangeTimePeriodClick = { onInsightInteraction(DateRangeChangeClick(chip)) },
            )
            // The label of the type the chart shows; a tap opens the health data type sheet.
            SecondaryButton(health.chartTypeSelector, { onInsightInteraction(HealthDataTypeChangeClick) }, Modifier.padding(16.dp))
            // The health report card: the last value and the average of the last thirty days.
            val report = insightState.reportCardState
            Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                ReportCard(
                    primaryColor = chip.palette.mainColor,
                    header = stringResource(chip.displayName),
                    topSection = SectionData(report.lastEventTitle.orEmpty(), report.lastEvent, IconTint),
                    bottomSection = SectionData(stringResource(R.string.insights_symptoms_average_value), report.dataString, IconTint),
                )
            }
            // The seizures (or auras) over the menstrual cycle: its type label opens the type
            // sheet, the card the full list.
            val cycle = insightState.linesCardState
            if (cycle.allLinesData.isNotEmpty()) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    SecondaryButton(stringResource(cycle.eventType.selectorText), { onInsightInteraction(MenstruationByCycleChangeClick) })
                    Box(modifier = Modifier.clickable { onInsightInteraction(LaunchMenstruationByCycleSheetClick(chip, cycle.eventType, cycle.allLinesData)) }) {
                        LinesCard(chip.palette.mainColor, cycle.title, cycle.linesData, cycle.subheading)
                    }
                }
            }
        } else {
            // Nothing logged of this type: the sample chart and the nudge both open its logging.
            NoDataDateChart(chip.palette.mainColor) { onSelectInsight(chip, null) }
            NudgeCard(
                stringResource(chip.nudgeTitle),
                stringResource(chip.nudgeBody),
                { onSelectInsight(chip, null) },
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Image(
                    painter = painterResource(chip.nudgeDrawableRes),
                    contentDescription = null,
                    modifier = Modifier
                )
            }
        }
    }
}

/**
 * The side effect, as-needed and device swipe pages' cards under their chart: the report card
 * (which opens the report sheet) and their detail cards; a lines card opens its full list.
 */
@Composable
private fun DetailCards(chip: InsightType, insightState: Any, onInsightInteraction: (InsightsEvent) -> Unit) {
    val (report, titles) = when (insightState) {
        is PopulatedCauseState -> insightState.reportCardState to listOf(R.string.report_card_side_effects, R.string.InsightsDataPointLastSideEffectEvent, R.string.InsightsDataPointSideEffectEventCount)
        is PopulatedAsNeededState -> insightState.reportCardState to listOf(R.string.report_card_as_needed_meds, R.string.asNeeded_title_lastTaken, R.string.asNeeded_title_totalDoses)
        is PopulatedDayNightState -> insightState.reportCardState to listOf(R.string.report_card_devices, R.string.insights_device_swipe_last_swipe, R.string.insights_device_swipe_count_last_30_days)
        else -> return
    }
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Box(modifier = Modifier.clickable { onInsightInteraction(LaunchReportSheetClick(chip)) }) {
            ReportCard(
                primaryColor = chip.palette.mainColor,
                header = stringResource(titles[0]),
                topSection = SectionData(stringResource(titles[1]), report.lastEvent, IconTint),
                bottomSection = SectionData(stringResource(titles[2]), report.dataString, report.direction),
            )
        }
        // The donut rings' parts take these colours in the order of the legend rows.
        val donutColors = persistentListOf(chip.palette.mainColor, EpsyTheme.colors.secondaryBlue, EpsyTheme.colors.neutralGrey10)
        when (insightState) {
            is PopulatedCauseState -> {
                // The by-cause card, left out with nothing counted; its tap opens the cause sheet.
                val causes = insightState.causeCardState
                val hero = causes.heroDatapoint as? IconValue
                if (hero != null) Box(modifier = Modifier.clickable { onInsightInteraction(SideEffectByCauseChangeClick) }) {
                    BaseCard(modifier = Modifier.fillMaxWidth()) {
                        DonutCardBody(stringResource(R.string.insights_side_effects_by_cause_heading), null, causes.dataPoints, causes.headline, donutColors) { DonutCardContent(hero.drawable, hero.value) }
                    }
                }
                // The lines of the cause the card is set to; the sheet lists every cause's.
                val byCause = insightState.byCauseCardState
                if (byCause.hasAnyCauseData) {
                    val heading = when (byCause.currentCause) {
                        SideEffectCauseEnum.SEIZURE -> R.string.InsightsDataPointSideEffectTopSeizure
                        SideEffectCauseEnum.MEDICATION -> R.string.InsightsDataPointSideEffectTopMedication
                        SideEffectCauseEnum.NOT_SURE -> R.string.InsightsDataPointSideEffectTopNotSure
                    }
                    val lines = byCause.allCauseData[stringResource(byCause.currentCause.toStringResource())] ?: persistentListOf()
                    Box(modifier = Modifier.clickable { onInsightInteraction(LaunchSideEffectByCauseSheetClick(chip, byCause.allCauseData)) }) {
                        LinesCard(chip.palette.mainColor, stringResource(heading), lines, byCause.subheading)
                    }
                }
            }
            is PopulatedAsNeededState -> {
                val asNeeded = insightState.asNeededByCardCardState
                val hero = asNeeded.heroDatapoint as? IconValue
                if (hero != null) BaseCard(modifier = Modifier.fillMaxWidth()) {
                    DonutCardBody(stringResource(R.string.insights_as_needed_meds_heading), null, asNeeded.dataPoints, asNeeded.headline, donutColors) { DonutCardContent(hero.drawable, hero.value) }
                }
                val byName = insightState.asNeededByNameCardState
                if (byName.allLinesData.isNotEmpty()) {
                    Box(modifier = Modifier.clickable { onInsightInteraction(LaunchAsNeededMedsByNameSheetClick(chip, byName.allLinesData)) }) {
                        LinesCard(chip.palette.mainColor, stringResource(R.string.asNeeded_title_mostCommonMed), byName.linesData)
                    }
                }
            }
            is PopulatedDayNightState -> {
                val dayNight = insightState.dayNightCardState
                val hero = dayNight.heroDatapoint
                if (hero is DayNightValue) {
                    // The processor lists the night's donut value first, then the day's.
                    val night = dayNight.dataPoints.firstOrNull()
                    val day = dayNight.dataPoints.getOrNull(1)
                    Box(modifier = Modifier.clickable { onInsightInteraction(DayNightTimeChangeClick) }) {
                        DayNightCard(
                            heading = stringResource(R.string.insights_type_device_swipe_plural),
                            subHeading = dayNight.headline,
                            dayValue = day?.totalString ?: "",
                            nightValue = night?.totalString ?: "",
                            dayPercentage = day?.percent ?: 0f,
                            nightPercentage = night?.percent ?: 0f,
                            contentHeading = hero.displayString,
                            contentSubHeading = hero.nightTimeValue,
                        )
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SharingInsightsSheetHandler(
    sharingInsightsSheet: SharingInsightsSheet?,
    onSelectInsight: (InsightType, String?) -> Unit,
    onInsightInteraction: (InsightsEvent) -> Unit
) {
    // skipPartiallyExpanded means the sheet moves only between hidden and fully expanded.
    val sharingSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope belongs to the composition, not to the LaunchedEffect, so work launched in it is
    // not cancelled when the effect restarts on a new key.
    val coroutineScope = rememberCoroutineScope()
    // Keeps the last shown sheet so it can still be drawn while it animates out.
    val persistedSharingSheet = remember { mutableStateOf(sharingInsightsSheet) }
    // Only a non-null sheet replaces the persisted one. A null leaves the last sheet in place so
    // it can still be drawn.
    if (sharingInsightsSheet != null) {
        persistedSharingSheet.value = sharingInsightsSheet
    }

    // Restarts on every change of the sheet value, including the change to null, and cancels the
    // previous run.
    LaunchedEffect(sharingInsightsSheet) {
        sharingInsightsSheetEffect(
            sharingInsightsSheet = sharingInsightsSheet,
            coroutineScope = coroutineScope,
            sharingSheetState = sharingSheetState,
            persistedSharingSheet = persistedSharingSheet
        )
    }

    // Drawn from the persisted value rather than the parameter, so the sheet stays visible after
    // the parameter turns null.
    persistedSharingSheet.value?.let { sheet ->
        ShareBottomSheet(
            sharingSheetState,
            "",
            sheet.data.map { it.toSheetSection() }.toImmutableList(),
            sheet.initialOpenSection,
            { onInsightInteraction(InsightsSeizureEvent) },
            { insightType, id ->
                onInsightInteraction(InsightsSeizureEvent)
                // The dismiss event is sent before navigating, so the sheet state is reset ahead
                // of the destination change.
                onSelectInsight(insightType, id)
            },
            // The share button asks for the report; while a request runs, taps do nothing.
            { if (!sheet.isRequestingPdf) onInsightInteraction(InsightsJournalEvent) }
        )
    }
}

/**
 * Shows the sheet when there is one to show, and hides it, then forgets it, when it is gone.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun sharingInsightsSheetEffect(
    sharingInsightsSheet: SharingInsightsSheet?,
    coroutineScope: CoroutineScope,
    sharingSheetState: SheetState,
    persistedSharingSheet: MutableState<SharingInsightsSheet?>,
) {
    coroutineScope.launch {
        if (sharingInsightsSheet != null) {
            sharingSheetState.show()
        } else {
            sharingSheetState.hide()
            persistedSharingSheet.value = null
        }
    }
}

/**
 * A report section as the share sheet draws it: each row's direction as its arrow.
 */
private fun DataSection.toSheetSection() = com.misano.feature.insights.components.DataSection(
    insightType = insightType,
    points = points.map { point ->
        DataType.Point(
            ComponentsDataPoint(
                point.dataPoint.heading,
                point.dataPoint.subheading,
                DataPointEnd.Icon(
                    when (point.dataPoint.data.dataIcon) {
                        AnswerOption.Greater -> DataDirection.Up
                        AnswerOption.Less -> DataDirection.Down
                        else -> DataDirection.Neutral
                    }
                ),
            )
        )
    }.toImmutableList(),
)

/**
 * The day/night times sheet that the day/night card opens, from the stored times: saving sends the
 * new times back as DayNightTimeChanged, which stores them and closes the sheet, and shows the
 * day/night toaster; a dismissal sends null, which only closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DayNightSheetHandler(
    bottomSheetEvent: InsightsItemSource?,
    onInsightInteraction: (InsightsEvent) -> Unit,
    showDayNightToast: () -> Unit,
) {
    val event = bottomSheetEvent as? ChangeDayNightTimes ?: return
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ChangeDayNightTimeBottomSheet(sheetState, event.values) { values ->
        onInsightInteraction(DayNightTimeChanged(values?.domain))
        if (values != null) showDayNightToast()
    }
}

/**
 * The period sheet of a totals chart (week, month or year): its options in DateRange's order, the
 * current range preselected; a choice or a dismissal goes back as DateRangeChanged (null for a
 * dismissal), which closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DateRangeSheetHandler(
    bottomSheetEvent: InsightsItemSource?,
    onInsightInteraction: (InsightsEvent) -> Unit,
) {
    val event = bottomSheetEvent as? ChangeDateRange ?: return
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val options = DateRange.entries.associateWith { stringResource(it.selectorText) }
    SelectionBottomSheetModal(
        sheetState = sheetState,
        title = stringResource(R.string.insights_stats_and_graphs),
        options = options.values.toImmutableSet(),
        currentOption = options.getValue(event.currentDateRange),
        confirmText = stringResource(R.string.insights_time_period_sheet_cta),
        isSaving = false,
    ) { chosen ->
        // The sheet reports the chosen label in lower case.
        val range = options.entries.firstOrNull { it.value.lowercase() == chosen }?.key
        onInsightInteraction(DateRangeChanged(event.insightType, range))
    }
}

/**
 * The card type sheet that the seizure details chart opens: the choice goes back as
 * SeizureDetailsTypeChanged (null for a dismissal), which stores it and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SeizureDetailsSheetHandler(
    bottomSheetEvent: InsightsItemSource?,
    onInsightInteraction: (InsightsEvent) -> Unit,
) {
    val event = bottomSheetEvent as? ChangeSeizureDetailCardType ?: return
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    SeizureDetailCardTypeBottomSheet(sheetState, event.currentCardType) { type ->
        onInsightInteraction(SeizureDetailsTypeChanged(type))
    }
}

/**
 * The health data type sheet that the chart's type label opens: an enabled type goes back as
 * HealthDataTypeChanged (null for a dismissal), which stores it and closes the sheet; a type
 * without permission closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HealthDataTypeSheetHandler(
    bottomSheetEvent: InsightsItemSource?,
    onInsightInteraction: (InsightsEvent) -> Unit,
) {
    val event = bottomSheetEvent as? ChangeHealthDataType ?: return
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    HealthDataOptionsBottomSheet(sheetState, event.values, { onInsightInteraction(HealthDataTypeChanged(it?.type)) }) {
        onInsightInteraction(ResetEvent)
    }
}

/**
 * The cycle card's type sheet: the choice goes back as MenstruationByCycleChanged (null for a
 * dismissal), which stores it and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MenstruationCardTypeSheetHandler(
    bottomSheetEvent: InsightsItemSource?,
    onInsightInteraction: (InsightsEvent) -> Unit,
) {
    val event = bottomSheetEvent as? ChangeMenstruationCardType ?: return
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    MenstruationLinesCardTypeBottomSheet(sheetState, event.currentCardType) { type ->
        onInsightInteraction(MenstruationByCycleChanged(type))
    }
}

/**
 * The cause sheet that the side effect page's by-cause card opens, on the stored cause: the choice
 * goes back as SideEffectByCauseChanged (null for a dismissal), which stores it and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SideEffectCauseSheetHandler(
    bottomSheetEvent: InsightsItemSource?,
    onInsightInteraction: (InsightsEvent) -> Unit,
) {
    val event = bottomSheetEvent as? ChangeSideEffectByCause ?: return
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    SideEffectCauseBottomSheet(sheetState, event.currentCause) { cause ->
        onInsightInteraction(SideEffectByCauseChanged(cause))
    }
}

/**
 * The all-lines sheet that a lines card opens (durations, triggers, reasons ...), drawn with the
 * built LinesBottomSheet in the type's colour (side effects by cause one cause after another): a
 * dismissal sends ResetEvent, which closes it; its share button closes it and opens the type's
 * report sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LinesSheetHandler(
    bottomSheetEvent: InsightsItemSource?,
    onInsightInteraction: (InsightsEvent) -> Unit,
) {
    val (insightType, heading, linesData) = when (bottomSheetEvent) {
        is AllLines -> Triple(bottomSheetEvent.insightType, bottomSheetEvent.heading, bottomSheetEvent.allData)
        is GroupedLines -> Triple(bottomSheetEvent.insightType, bottomSheetEvent.heading, bottomSheetEvent.allData.values.flatten().toImmutableList())
        else -> return
    }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    LinesBottomSheet(
        sheetState = sheetState,
        heading = stringResource(heading),
        primaryColor = insightType.palette.mainColor,
        linesData = linesData,
        onDismissRequest = { onInsightInteraction(ResetEvent) },
        onShareClick = {
            onInsightInteraction(ResetEvent)
            onInsightInteraction(LaunchReportSheetClick(insightType))
        },
    )
}
