package com.misano.feature.insights.insights.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.core.coroutines.DispatcherProvider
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
import com.misano.feature.insights.insights.ui.component.KeyDataSide
import com.misano.library.analytics.ampli.InsightsDetailsViewed
import app.analytics.events.AppAnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tracking.AppAnalyticsTracker

/**
 * Screen state holder: one state flow, loaded in init and changed by onViewAction. Long-running
 * work is launched in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
internal class InsightsViewModel(
    savedStateHandle: SavedStateHandle,
    private val seizureProcessor: SeizureProcessor,
    private val auraProcessor: AuraProcessor,
    private val medicationProcessor: MedicationProcessor,
    private val sideEffectProcessor: SideEffectProcessor,
    private val journalProcessor: JournalProcessor,
    private val asNeededMedsProcessor: AsNeededMedsProcessor,
    private val deviceSwipeProcessor: DeviceSwipeProcessor,
    private val healthDataProcessor: HealthDataProcessor,
    private val menstruationProcessor: LastEventProcessor,
    private val reasonsProcessor: SettingsProcessor,
    private val insightsDataSource: HealthDataHolder,
    private val featureFlags: AnalyticsTracker,
    private val analyticsTracker: AppAnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    /**
     * Starts in LoadingState. The target type is read from the "insights_type" saved-state key and
     * falls back to InsightType.Seizure when that key is absent.
     */
    private val mutableState = MutableStateFlow<InsightsUiState>(
        LoadingState(
            targetType = savedStateHandle["insights_type"] ?: InsightType.Seizure,
        ),
    )
    /**
     * Read-only view for the UI. All writes go through mutableState, mostly via updateState.
     */
    internal val state: StateFlow<InsightsUiState> = mutableState.asStateFlow()

    init {
        // Tracked once per ViewModel instance, synchronously and before loading is launched, so it
        // is sent whatever the loading outcome.
        val viewedEvent = AppAnalyticsEvent()
        viewedEvent.eventType = "insights.viewed"
        analyticsTracker.track(viewedEvent, null)
        // handleScreenLaunched gets the flow and every processor explicitly rather than reading
        // them from this instance.
        viewModelScope.launch {
            handleScreenLaunched(
                seizureProcessor = seizureProcessor,
                auraProcessor = auraProcessor,
                mutableState = mutableState,
                medicationProcessor = medicationProcessor,
                sideEffectProcessor = sideEffectProcessor,
                journalProcessor = journalProcessor,
                asNeededMedsProcessor = asNeededMedsProcessor,
                deviceSwipeProcessor = deviceSwipeProcessor,
                healthDataProcessor = healthDataProcessor,
                menstruationProcessor = menstruationProcessor,
                reasonsProcessor = reasonsProcessor,
                insightsDataSource = insightsDataSource,
                featureFlagRepository = featureFlags,
                analyticsTracker = analyticsTracker,
                dispatcherProvider = dispatcherProvider,
            )
        }
    }

    /**
     * Each branch either changes state synchronously through updateState or launches a handler
     * without awaiting it. Two quick clicks can therefore run handlers concurrently, and they may
     * finish in either order.
     */
    fun onViewAction(viewAction: InsightsEvent) {
        when (viewAction) {
            is SubheadingClick -> {
                // Only switches the selected type. Nothing is reloaded here.
                updateState(mutableState) {
                    copy(targetType = viewAction.insightType)
                }
            }

            is TotalGraphNextDateClick -> {
                viewModelScope.launch {
                    // Forward and Back share this handler and differ only in the Direction passed.
                    handleTotalGraphDateClicked(
                        insightType = viewAction.insightType,
                        viewModel = this@InsightsViewModel,
                        dateChangeWay = TotalsGraphProcessor.Direction.Forward,
                    )
                }
            }

            is TotalGraphPreviousDateClick -> {
                viewModelScope.launch {
                    handleTotalGraphDateClicked(
                        insightType = viewAction.insightType,
                        viewModel = this@InsightsViewModel,
                        dateChangeWay = TotalsGraphProcessor.Direction.Back,
                    )
                }
            }

            is DateRangeChangeClick -> {
                viewModelScope.launch {
                    handleDateRangeChangeClicked(
                        viewModel = this@InsightsViewModel,
                        insightType = viewAction.insightType,
                    )
                }
            }

            is DateRangeChanged -> {
                viewModelScope.launch {
                    handleDateRangeChanged(
                        changedDateRange = viewAction.newDateRange,
                        viewModel = this@InsightsViewModel,
                        insightType = viewAction.insightType,
                    )
                }
            }

            // Object events carry no payload and are matched without is.
            DayNightTimeChangeClick -> {
                viewModelScope.launch {
                    handleDayNightTimeChangeClick(
                        viewModel = this@InsightsViewModel,
                    )
                }
            }

            is DayNightTimeChanged -> {
                viewModelScope.launch {
                    handleDayNightTimeChanged(
                        changedData = viewAction.newData,
                        viewModel = this@InsightsViewModel,
                    )
                }
            }

            SeizureDetailsTypeChangeClick -> {
                viewModelScope.launch {
                    handleSeizureDetailsTypeChangeClick(
                        viewModel = this@InsightsViewModel,
                    )
                }
            }

            is SeizureDetailsTypeChanged -> {
                viewModelScope.launch {
                    handleSeizureDetailsTypeChanged(
                        changedCardType = viewAction.newCardType,
                        viewModel = this@InsightsViewModel,
                    )
                }
            }

            SideEffectByCauseChangeClick -> {
                viewModelScope.launch {
                    handleSideEffectByCauseChangeClick(
                        viewModel = this@InsightsViewModel,
                    )
                }
            }

            is SideEffectByCauseChanged -> {
                viewModelScope.launch {
                    handleSideEffectByCauseChanged(
                        changedCause = viewAction.newCause,
                        viewModel = this@InsightsViewModel,
                    )
                }
            }

            HealthDataTypeChangeClick -> {
                viewModelScope.launch {
                    handleHealthDataTypeChangeClick(
                        viewModel = this@InsightsViewModel,
                    )
                }
            }

            is HealthDataTypeChanged -> {
                viewModelScope.launch {
                    handleHealthDataTypeChanged(
                        changedHealthDataType = viewAction.newHealthDataType,
                        viewModel = this@InsightsViewModel,
                    )
                }
            }
            MenstruationByCycleChangeClick -> {
                viewModelScope.launch {
                    handleMenstruationByCycleChangeClick(
                        viewModel = this@InsightsViewModel,
                    )
                }
            }
            is MenstruationByCycleChanged -> {
                viewModelScope.launch {
                    handleMenstruationByCycleChanged(
                        changedCardType = viewAction.newCardType,
                        viewModel = this@InsightsViewModel,
                    )
                }
            }

            is LaunchReportSheetClick -> {
                viewModelScope.launch {
                    handleLaunchShareSheetClicked(
                        viewModel = this@InsightsViewModel,
                        insightType = viewAction.insightType,
                    )
                }
            }

            InsightsJournalEvent -> {
                // The report-shared event is tracked synchronously, before handleReportSheetShared
                // runs, so it is sent even if that coroutine is cancelled.
                val sharedEvent = AppAnalyticsEvent()
                sharedEvent.eventType = "insights.report_shared"
                analyticsTracker.track(sharedEvent, null)
                viewModelScope.launch {
                    handleReportSheetShared(
                        viewModel = this@InsightsViewModel,
                    )
                }
            }

            InsightsSeizureEvent -> {
                // Only clears sheetEvent; every other field is kept.
                updateState(mutableState) {
                    copy(sheetEvent = null)
                }
            }

            is LaunchDurationSheetClick -> {
                // Unlike the other sheet launches below, no details-viewed event is tracked here.
                // Durations put key data on the RIGHT.
                updateState(mutableState) {
                    copy(
                        seizureDurationAllLines = AllLines(
                            insightType = viewAction.insightType,
                            heading = R.string.insights_seizure_durations_heading,
                            allData = viewAction.durations,
                            keyDataSide = KeyDataSide.RIGHT,
                        ),
                    )
                }
            }

            is LaunchSeizureTriggersSheetClick -> {
                // Tracking comes before the state change, in the same order as the other sheet
                // launches.
                analyticsTracker.track(
                    AppAnalyticsEvent(InsightsDetailsViewed.InsightsCard.SEIZURE_TRIGGERS),
                    null,
                )
                updateState(mutableState) {
                    copy(
                        seizureTriggersAllLines = AllLines(
                            insightType = viewAction.insightType,
                            heading = R.string.insights_seizure_triggers_heading,
                            allData = viewAction.triggers,
                            keyDataSide = KeyDataSide.LEFT,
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
                        journalAllLines = AllLines(
                            insightType = viewAction.insightType,
                            heading = R.string.insights_journal_reasons_heading,
                            allData = viewAction.reasons,
                            keyDataSide = KeyDataSide.LEFT,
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
                        asNeededMedsAllSlices = AllLines(
                            insightType = viewAction.insightType,
                            heading = R.string.insights_as_needed_meds_heading,
                            allData = viewAction.meds,
                            keyDataSide = KeyDataSide.LEFT,
                        ),
                    )
                }
            }

            is LaunchSideEffectByCauseSheetClick -> {
                analyticsTracker.track(
                    AppAnalyticsEvent(InsightsDetailsViewed.InsightsCard.SIDE_EFFECT_TOP),
                    null,
                )
                // Side effects use AllSlices, which takes no keyDataSide, unlike the AllLines
                // sheets.
                updateState(mutableState) {
                    copy(
                        sideEffectsAllSlices = InsightsItemSource.AllSlices(
                            insightType = viewAction.insightType,
                            heading = R.string.insights_side_effects_heading,
                            allData = viewAction.sideEffects,
                        ),
                    )
                }
            }
            is LaunchMenstruationByCycleSheetClick -> {
                analyticsTracker.track(
                    AppAnalyticsEvent(InsightsDetailsViewed.InsightsCard.HEALTH_MENSTRUATION),
                    null,
                )
                // The heading comes from the selected type's titleRes instead of a fixed string,
                // so it follows the chosen cycle type.
                updateState(mutableState) {
                    copy(
                        menstruationLinesAllLines = AllLines(
                            insightType = viewAction.insightType,
                            heading = viewAction.type.titleRes,
                            allData = viewAction.cycles,
                            keyDataSide = KeyDataSide.RIGHT,
                        ),
                    )
                }
            }

            RefreshClick -> {
                // Only clears syncInProgress. InsightsCloseEvent below also clears
                // navigationEvent.
                updateState(mutableState) {
                    copy(syncInProgress = false)
                }
            }

            InsightsCloseEvent -> {
                updateState(mutableState) {
                    copy(syncInProgress = false, navigationEvent = null)
                }
            }

            InsightsOpenEvent -> {
                viewModelScope.launch {
                    // Sync runs in viewModelScope and is not awaited, so the sync flag can change
                    // while it runs.
                    handleSyncHealthConnectClick(
                        viewModel = this@InsightsViewModel,
                    )
                }
            }

            // Clears sheet, navigation and every all-lines sheet field except
            // menstruationLinesAllLines, which is left as it is.
            ResetEvent -> {
                updateState(mutableState) {
                    copy(
                        sheetEvent = null,
                        navigationEvent = null,
                        seizureDurationAllLines = null,
                        seizureTriggersAllLines = null,
                        journalAllLines = null,
                        asNeededMedsAllSlices = null,
                        sideEffectsAllSlices = null,
                    )
                }
            }
        }
    }

    /**
     * updateState relies on MutableStateFlow.update, which may re-run the lambda when another
     * update wins the race. Actions passed in must therefore be pure copy() calls with no side
     * effects.
     */
    internal companion object {
        // A still-loading state is first turned into an empty loaded state before the action applies
        fun updateState(
            mutableState: MutableStateFlow<InsightsUiState>,
            action: LoadedState.() -> LoadedState,
        ) = mutableState.update { oldState ->
            when (oldState) {
                is LoadedState -> {
                    // Already loaded: the action is applied to the current state as it is.
                    action.invoke(oldState)
                }

                is LoadingState -> {
                    action.invoke(
                        LoadedState(
                            targetType = oldState.targetType,
                            loadedTypes = listOf(
                                InsightType.Seizure,
                                InsightType.Aura,
                                InsightType.Medication,
                                InsightType.SideEffect,
                                InsightType.Journal,
                                InsightType.AsNeededMeds,
                                InsightType.DeviceSwipe,
                                InsightType.HealthData,
                            ),
                            seizureState = EmptySeizureState,
                            auraState = EmptyAuraState,
                            medicationState = EmptyMedicationState,
                            sideEffectState = EmptySideEffectState,
                            journalState = EmptyJournalState,
                            asNeededMedsState = EmptyAsNeededState,
                            deviceSwipeState = EmptyDeviceSwipeState,
                            healthDataState = EmptyHealthDataState,
                            seizureDetailsType = null,
                            menstruationCycleType = null,
                            sideEffectCause = null,
                        ),
                    )
                }
            }
        }
    }
}
