/*
 * Holds the insights screen's state and turns each InsightsEvent into a change of that state. A
 * single MutableStateFlow starts as a loading state for the chip named in the saved arguments and
 * is exposed read-only through state. init records a viewed event and then starts collectInsights
 * in viewModelScope. onViewAction applies chip selections, sheet openings and dismissals in place
 * through updateState. Date, filter, report and Health Connect actions each run in their own
 * launched coroutine that the caller does not wait for. updateState is the shared write path, and
 * it promotes a loading state to a loaded one before any change applies.
 */
package com.misano.feature.insights.insights.ui

import analytics.AnalyticsTracker
import com.misano.core.coroutines.DispatcherFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.HealthDataHolder
import com.misano.feature.insights.insights.processor.AsNeededMedsProcessor
import com.misano.feature.insights.insights.processor.AuraProcessor
import com.misano.feature.insights.insights.processor.DeviceSwipeProcessor
import com.misano.feature.insights.insights.processor.HealthDataProcessor
import com.misano.feature.insights.insights.processor.JournalProcessor
import com.misano.feature.insights.insights.processor.MedicationProcessor
import com.misano.feature.insights.insights.processor.SeizureProcessor
import com.misano.feature.insights.insights.processor.SettingsProcessor
import com.misano.feature.insights.insights.processor.SideEffectProcessor
import com.misano.feature.insights.insights.processor.subprocessor.LastEventProcessor
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.PDFProcessor
import com.misano.feature.insights.insights.ui.component.KeyDataSide
import com.misano.library.analytics.ampli.InsightsDetailsViewed
import app.analytics.events.AppAnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.toImmutableSet

/**
 * The processors and helpers are internal rather than private, so code elsewhere in the module can
 * reach them through this instance.
 */
internal class InsightsViewModel(
    savedStateHandle: SavedStateHandle,
    internal val seizureProcessor: SeizureProcessor,
    internal val auraProcessor: AuraProcessor,
    internal val medicationProcessor: MedicationProcessor,
    internal val sideEffectProcessor: SideEffectProcessor,
    internal val journalProcessor: JournalProcessor,
    internal val asNeededMedsProcessor: AsNeededMedsProcessor,
    internal val deviceSwipeProcessor: DeviceSwipeProcessor,
    internal val healthDataProcessor: HealthDataProcessor,
    internal val menstruationProcessor: LastEventProcessor,
    internal val reasonsProcessor: SettingsProcessor,
    internal val insightsDataSource: HealthDataHolder,
    private val featureFlags: AnalyticsTracker,
    internal val analyticsTracker: AnalyticsTracker,
    internal val dispatcherProvider: DispatcherFactory,
    // The report request's builder
    internal val pdfProcessor: PDFProcessor,
) : ViewModel() {
    /**
     * Starts as a loading state whose target chip is read from the saved-state key insights_type,
     * falling back to Seizure when that key holds nothing. It is internal so other code in the
     * module can write to it, while the UI reads the state view below.
     */
    internal val mutableState = MutableStateFlow<InsightsRoute>(
        LoadingInsightsState(
            targetType = savedStateHandle["insights_type"] ?: InsightType.Seizure,
        ),
    )
    /**
     * Read-only view of mutableState for the UI; like any StateFlow, it hands a new collector the
     * latest value first.
     */
    internal val state: StateFlow<InsightsRoute> = mutableState.asStateFlow()

    init {
        // The viewed event is tracked in init, once per ViewModel instance, and before collection
        // starts. A screen recreated while this ViewModel survives does not send it again.
        val viewedEvent = AppAnalyticsEvent()
        viewedEvent.eventType = "insights.viewed"
        analyticsTracker.track(viewedEvent, null)
        // collectInsights subscribes every processor and writes their states as they come.
        viewModelScope.launch {
            collectInsights()
        }
    }

    /**
     * Every branch returns at once. Selection and sheet changes are written synchronously through
     * updateState, and the other branches only launch a coroutine in viewModelScope. Two quick
     * clicks can therefore leave two handlers running at the same time.
     */
    fun onViewAction(viewAction: InsightsEvent) {
        when (viewAction) {
            is SubheadingClick -> {
                // Only the selected chip changes. If data is still loading, updateState first
                // builds the empty loaded state, so the screen leaves loading with every per-type
                // state set to EmptyInsightState.
                updateState(mutableState) {
                    copy(selectedChip = viewAction.insightType)
                }
            }

            is TotalGraphNextDateClick -> {
                // Forward and back clicks share one handler, and only the Direction argument
                // differs between them.
                viewModelScope.launch {
                    handleTotalGraphDateClicked(
                        insightType = viewAction.insightType,
                        direction = TotalsGraphProcessor.Direction.Forward,
                    )
                }
            }

            is TotalGraphPreviousDateClick -> {
                viewModelScope.launch {
                    handleTotalGraphDateClicked(
                        insightType = viewAction.insightType,
                        direction = TotalsGraphProcessor.Direction.Back,
                    )
                }
            }

            is DateRangeChangeClick -> {
                // As with the other ChangeClick and Changed pairs below, the click and the new
                // value go to separate handlers. The Changed events carry the new value, while the
                // plain object click events carry no data.
                viewModelScope.launch {
                    handleDateRangeChangeClicked(
                        insightType = viewAction.insightType,
                    )
                }
            }

            is DateRangeChanged -> {
                viewModelScope.launch {
                    handleDateRangeChanged(
                        newType = viewAction.newDateRange,
                        insightType = viewAction.insightType,
                    )
                }
            }

            DayNightTimeChangeClick -> {
                viewModelScope.launch {
                    handleDayNightTimeChangeClick()
                }
            }

            is DayNightTimeChanged -> {
                viewModelScope.launch {
                    handleDayNightTimeChanged(viewAction.newData)
                }
            }

            SeizureDetailsTypeChangeClick -> {
                viewModelScope.launch {
                    handleSeizureDetailsTypeChangeClick()
                }
            }

            is SeizureDetailsTypeChanged -> {
                viewModelScope.launch {
                    handleSeizureDetailsTypeChanged(viewAction.newCardType)
                }
            }

            SideEffectByCauseChangeClick -> {
                viewModelScope.launch {
                    handleSideEffectByCauseChangeClick()
                }
            }

            is SideEffectByCauseChanged -> {
                viewModelScope.launch {
                    handleSideEffectByCauseChanged(viewAction.newCause)
                }
            }

            HealthDataTypeChangeClick -> {
                viewModelScope.launch {
                    handleHealthDataTypeChangeClick()
                }
            }

            is HealthDataTypeChanged -> {
                viewModelScope.launch {
                    handleHealthDataTypeChanged(viewAction.newHealthDataType)
                }
            }
            MenstruationByCycleChangeClick -> {
                viewModelScope.launch {
                    handleMenstruationByCycleChangeClick()
                }
            }
            is MenstruationByCycleChanged -> {
                viewModelScope.launch {
                    handleMenstruationByCycleChanged(viewAction.newCardType)
                }
            }

            is LaunchReportSheetClick -> {
                viewModelScope.launch {
                    // A fresh ShareSheetReportsLoader is built for each click, around this
                    // ViewModel and the tapped insight type. loadReports runs inside the launched
                    // coroutine, so its suspending work ends when viewModelScope is cancelled.
                    ShareSheetReportsLoader(this@InsightsViewModel, viewAction.insightType).run { loadReports() }
                }
            }

            InsightsJournalEvent -> {
                // The share event is tracked synchronously before the handler is launched. It is
                // therefore recorded even if handleReportSheetShared later fails or the scope is
                // cancelled.
                val sharedEvent = AppAnalyticsEvent()
                sharedEvent.eventType = "insights.report_shared"
                analyticsTracker.track(sharedEvent, null)
                viewModelScope.launch {
                    handleReportSheetShared()
                }
            }

            InsightsSeizureEvent -> {
                // Only clears the sharing sheet; every other field is kept.
                updateState(mutableState) {
                    copy(sharingInsightsSheet = null)
                }
            }

            is LaunchDurationSheetClick -> {
                // Durations keep their key data on the right, like the menstruation cycles sheet.
                // Unlike the other sheet launches below, no details-viewed analytics event is sent
                // here.
                updateState(mutableState) {
                    copy(
                        bottomSheetEvent = AllLines(
                            insightType = viewAction.insightType,
                            heading = R.string.insights_seizure_durations_heading,
                            allData = viewAction.durations,
                            keyDataSide = KeyDataSide.Right,
                        ),
                    )
                }
            }

            is LaunchSeizureTriggersSheetClick -> {
                // Each sheet launch below tracks its details-viewed card before writing the sheet.
                // The event is sent even when updateState leaves a state that is neither loading
                // nor loaded untouched.
                analyticsTracker.track(
                    AppAnalyticsEvent(InsightsDetailsViewed.InsightsCard.SEIZURE_TRIGGERS),
                    null,
                )
                updateState(mutableState) {
                    copy(
                        bottomSheetEvent = AllLines(
                            insightType = viewAction.insightType,
                            heading = R.string.insights_seizure_triggers_heading,
                            allData = viewAction.triggers,
                            keyDataSide = KeyDataSide.Left,
                        ),
                    )
                }
            }
            is LaunchJournalReasonsSheetClick -> {
                analyticsTracker.track(
                    AppAnalyticsEvent(InsightsDetailsViewed.InsightsCard.JOURNAL_REASONS),
                    null,
                )
                updateState(mutableState) {
                    copy(
                        bottomSheetEvent = AllLines(
                            insightType = viewAction.insightType,
                            heading = R.string.insights_journal_reasons_heading,
                            allData = viewAction.reasons,
                            keyDataSide = KeyDataSide.Left,
                        ),
                    )
                }
            }
            is LaunchAsNeededMedsByNameSheetClick -> {
                analyticsTracker.track(
                    AppAnalyticsEvent(InsightsDetailsViewed.InsightsCard.AS_NEEDED_TOP),
                    null,
                )
                updateState(mutableState) {
                    copy(
                        bottomSheetEvent = AllLines(
                            insightType = viewAction.insightType,
                            heading = R.string.insights_as_needed_meds_heading,
                            allData = viewAction.meds,
                            keyDataSide = KeyDataSide.Left,
                        ),
                    )
                }
            }

            is LaunchSideEffectByCauseSheetClick -> {
                analyticsTracker.track(
                    AppAnalyticsEvent(InsightsDetailsViewed.InsightsCard.SIDE_EFFECT_TOP),
                    null,
                )
                // Side effects are grouped by cause, under GroupedLines' own heading.
                updateState(mutableState) {
                    copy(
                        bottomSheetEvent = GroupedLines(
                            insightType = viewAction.insightType,
                            allData = viewAction.sideEffects,
                            keyDataSide = KeyDataSide.Left,
                        ),
                    )
                }
            }
            is LaunchMenstruationByCycleSheetClick -> {
                analyticsTracker.track(
                    AppAnalyticsEvent(InsightsDetailsViewed.InsightsCard.HEALTH_MENSTRUATION),
                    null,
                )
                updateState(mutableState) {
                    // The heading comes from the chosen cycle type's selectorText instead of a
                    // fixed resource, so the sheet title follows the chosen type. That value must
                    // be a string resource id, because heading is an @StringRes Int.
                    copy(
                        bottomSheetEvent = AllLines(
                            insightType = viewAction.insightType,
                            heading = viewAction.type.selectorText,
                            allData = viewAction.cycles,
                            keyDataSide = KeyDataSide.Right,
                        ),
                    )
                }
            }

            InsightsCloseEvent -> {
                // Clears only the view event, so an open bottom sheet or sharing sheet stays on
                // screen. ResetEvent, by contrast, clears all three.
                updateState(mutableState) {
                    copy(viewEvent = null)
                }
            }

            InsightsOpenEvent -> {
                viewModelScope.launch {
                    // Runs in viewModelScope and is not awaited: the nudge's button opens the
                    // Health Connect step that the current state needs.
                    handleSyncHealthConnectClick()
                }
            }

            // Clears the sharing sheet, the view event and the open sheet.
            ResetEvent -> {
                updateState(mutableState) {
                    copy(
                        sharingInsightsSheet = null,
                        viewEvent = null,
                        bottomSheetEvent = null,
                    )
                }
            }
        }
    }

    /**
     * Lives in the companion so it takes the flow as a parameter and works on any
     * MutableStateFlow<InsightsRoute>, not only this instance's. MutableStateFlow.update retries
     * its lambda when another writer changes the value between read and compare-and-set. The
     * action may therefore run more than once and should do nothing but build the new state.
     */
    internal companion object {
        // A still-loading state is first turned into an empty loaded state before the action applies
        fun updateState(
            mutableState: MutableStateFlow<InsightsRoute>,
            action: LoadedInsightsState.() -> LoadedInsightsState,
        ) = mutableState.update { oldState ->
            when (oldState) {
                is LoadedInsightsState -> {
                    // Already loaded: the action receives the current state with all its fields as
                    // they are.
                    action.invoke(oldState)
                }

                is LoadingInsightsState -> {
                    // Example: a loading state with targetType Aura becomes a loaded state with
                    // Aura as selectedChip and eight chips from Seizure to HealthData. Every
                    // per-type state is EmptyInsightState, with no view event and no sheets, and
                    // only then is the action applied. Any other InsightsRoute falls to else and
                    // is returned unchanged, so the action is dropped.
                    action.invoke(
                        LoadedInsightsState(
                            selectedChip = oldState.targetType,
                            subheadingChips = listOf(
                                InsightType.Seizure,
                                InsightType.Aura,
                                InsightType.Medication,
                                InsightType.SideEffect,
                                InsightType.Journal,
                                InsightType.AsNeededMeds,
                                InsightType.DeviceSwipe,
                                InsightType.HealthData,
                            ).toImmutableSet(),
                            seizureState = EmptyInsightState,
                            auraState = EmptyInsightState,
                            medicationState = EmptyInsightState,
                            sideEffectState = EmptyInsightState,
                            journalState = EmptyInsightState,
                            asNeededState = EmptyInsightState,
                            deviceSwipeState = EmptyInsightState,
                            healthDataState = EmptyInsightState,
                            viewEvent = null,
                            sharingInsightsSheet = null,
                            bottomSheetEvent = null,
                        ),
                    )
                }

                else -> oldState
            }
        }
    }
}
