/*
 * Maps an integer kind to the construction of one insights component, exposed as a two-argument
 * function so it can be held and called wherever a (Any?, Any?) -> Any is expected. Each call
 * first casts its two arguments, then picks a branch and returns a newly constructed object whose
 * constructor arguments all come from scope.e calls, each cast to the parameter type. Kinds 0 to
 * 26 build preferences, providers, use cases and processors, and any other value builds
 * InsightsViewModel. Many branches take as arguments types that other branches build, so the kinds
 * chain together: for example the view model takes the processors built by kinds 3, 14 and 22 to
 * 26.
 */
package app.actions

import analytics.AnalyticsTracker
import androidx.lifecycle.h0_2
import androidx.navigation.Q_2
import com.misano.core.coroutines.ScopeMarker
import com.misano.core.ext.TimeFormatter
import com.misano.core.preferences.InsightsPreferences
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.insights.insights.core.CycleSegmentCounter
import com.misano.feature.insights.insights.core.CycleSegmentPreferenceProvider
import com.misano.feature.insights.insights.core.CycleSegmentPreferences
import com.misano.feature.insights.insights.core.DayGapCalculator
import com.misano.feature.insights.insights.core.EventAccessor
import com.misano.feature.insights.insights.core.EventFlowDispatcher
import com.misano.feature.insights.insights.core.GetPdfReportUseCase
import com.misano.feature.insights.insights.core.HealthDataHolder
import com.misano.feature.insights.insights.core.HealthDataTypePreferences
import com.misano.feature.insights.insights.core.HealthDataTypeProvider
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.core.MenstruationLinesCardProvider
import com.misano.feature.insights.insights.core.MenstruationLinesPreferences
import com.misano.feature.insights.insights.core.SeizureDetailCardProvider
import com.misano.feature.insights.insights.core.SeizureDetailPreferences
import com.misano.feature.insights.insights.core.SeizureTypeRepository
import com.misano.feature.insights.insights.core.SideEffectCauseCardProvider
import com.misano.feature.insights.insights.core.SideEffectCausePreferences
import com.misano.feature.insights.insights.core.TimeFramePreferences
import com.misano.feature.insights.insights.core.TotalsChartPreferences
import com.misano.feature.insights.insights.processor.AsNeededMedsProcessor
import com.misano.feature.insights.insights.processor.AuraProcessor
import com.misano.feature.insights.insights.processor.DeviceSwipeProcessor
import com.misano.feature.insights.insights.processor.HealthDataProcessor
import com.misano.feature.insights.insights.processor.JournalProcessor
import com.misano.feature.insights.insights.processor.MedicationProcessor
import com.misano.feature.insights.insights.processor.MenstruationLinesCardProcessor
import com.misano.feature.insights.insights.processor.SeizureProcessor
import com.misano.feature.insights.insights.processor.SettingsProcessor
import com.misano.feature.insights.insights.processor.SideEffectProcessor
import com.misano.feature.insights.insights.processor.subprocessor.DayNightInsightProcessor
import com.misano.feature.insights.insights.processor.subprocessor.EventInsightProcessor
import com.misano.feature.insights.insights.processor.subprocessor.InsightCardMapper
import com.misano.feature.insights.insights.processor.subprocessor.LastEventProcessor
import com.misano.feature.insights.insights.processor.subprocessor.SeizureDetailsCardProcessor
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectInsightBuilder
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectInsightsBuilder
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.DeviceSwipeReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.HealthDataReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.JournalReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.MedicationReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.SeizureReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.SideEffectReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.LastEventReportCardBuilder
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.MenstruationReportCardProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.ReportCardDayCounter
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.ReportCardInputs
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.ThirtyDayReportCardBuilder
import com.misano.feature.insights.insights.provider.LastEventReportProvider
import com.misano.feature.insights.insights.ui.InsightsViewModel
import com.misano.library.datasource.healthdata.HealthConnectManager
import com.misano.library.datasource.healthdata.data.HealthDataRepository
import com.misano.library.datasource.insights.InsightsRepository
import kotlin.jvm.internal.Reflection
import garnozo.MedicationInsightCalculator
import resources.ResourceProvider
import sync.SyncEventTracker

/** Builds the insights dependencies; [kind] selects which definition runs. */
class DefinitionDispatcher(val kind: Int) : (Any?, Any?) -> Any {
  /**
   * Both casts run before the when, so a p1 that is not a Kd.a_2 throws ClassCastException for
   * every kind, including kind 12, which never reads scope. Kinds outside 0 to 26, such as -1 or
   * 27, do not fail but fall to the else branch and build InsightsViewModel, so a kind number with
   * no branch quietly yields a view model. Every branch ends in a constructor call, which is why
   * the return type can be the non-null Any; kind is a val, so one instance always serves the same
   * branch.
   */
  override fun invoke(p1: Any?, p2: Any?): Any {
    // A null p1 makes this cast throw, because the target type is not nullable.
    val scope = p1 as Kd.a_2
    // The nullable cast lets p2 be null; params is read only inside the Q_2.u call that forms each
    // branch's first argument, never in the later arguments.
    val params = p2 as Hd.a_2?
    return when (kind) {
      // Kinds 0, 1, 4, 5, 6 and 15 to 20 share this shape: one InsightsPreferences argument whose
      // expression passes scope, the string pair, params and the class to Q_2.u and hands that
      // result to scope.e. Only the wrapping class differs, so changing how InsightsPreferences is
      // supplied means editing all eleven branches alike.
      0 -> HealthDataTypeProvider(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", InsightsPreferences::class.java)) as InsightsPreferences)

      // MenstruationLinesCardProvider built here is also an argument of SettingsProcessor in kind
      // 25.
      1 -> MenstruationLinesCardProvider(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", InsightsPreferences::class.java)) as InsightsPreferences)

      // Two arguments: only the first goes through Q_2.u, while the second passes a KClass from
      // Reflection.getOrCreateKotlinClass straight to scope.e, the same split every multi-argument
      // branch below uses.
      2 -> GetPdfReportUseCase(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", InsightsRepository::class.java)) as InsightsRepository, scope.e(null, null, Reflection.getOrCreateKotlinClass(ScopeMarker::class.java)) as ScopeMarker)

      // Seven arguments cast in the constructor's parameter order; LastEventUseCase and
      // LastThirtyDaysUseCase are the types kinds 9 and 10 build. If a constructor's parameters
      // are reordered the casts here must follow, or the mismatched value throws
      // ClassCastException only when this kind runs.
      3 -> DeviceSwipeProcessor(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", LastEventUseCase::class.java)) as LastEventUseCase, scope.e(null, null, Reflection.getOrCreateKotlinClass(LastThirtyDaysUseCase::class.java)) as LastThirtyDaysUseCase, scope.e(null, null, Reflection.getOrCreateKotlinClass(TotalsGraphProcessor::class.java)) as TotalsGraphProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(LastEventReportCardBuilder::class.java)) as LastEventReportCardBuilder, scope.e(null, null, Reflection.getOrCreateKotlinClass(DayNightInsightProcessor::class.java)) as DayNightInsightProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(DeviceSwipeReportProcessor::class.java)) as DeviceSwipeReportProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(CycleSegmentPreferenceProvider::class.java)) as CycleSegmentPreferenceProvider)

      // SeizureDetailCardProvider is taken by both SeizureProcessor in kind 24 and
      // SettingsProcessor in kind 25.
      4 -> SeizureDetailCardProvider(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", InsightsPreferences::class.java)) as InsightsPreferences)

      // SideEffectCauseCardProvider is taken by SettingsProcessor in kind 25 and
      // SideEffectProcessor in kind 26.
      5 -> SideEffectCauseCardProvider(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", InsightsPreferences::class.java)) as InsightsPreferences)

      // TotalsChartPreferences is the first argument of SettingsProcessor in kind 25, so there
      // params goes with this type.
      6 -> TotalsChartPreferences(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", InsightsPreferences::class.java)) as InsightsPreferences)

      // EventFlowDispatcher, built here from an EventAccessor, is the first argument type of
      // MedicationProcessor in kind 23.
      7 -> EventFlowDispatcher(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", EventAccessor::class.java)) as EventAccessor)

      // HealthDataHolder is an argument of both HealthDataProcessor in kind 14 and the view model
      // in the else branch.
      8 -> HealthDataHolder(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", HealthConnectManager::class.java)) as HealthConnectManager)

      // Four arguments; this use case appears as a constructor argument type in kinds 3, 14, 22,
      // 23, 24 and 26, so a change to its constructor touches the inputs of all six processors'
      // graph.
      9 -> LastEventUseCase(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", HealthDataRepository::class.java)) as HealthDataRepository, scope.e(null, null, Reflection.getOrCreateKotlinClass(EventAccessor::class.java)) as EventAccessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(MedicationInsightCalculator::class.java)) as MedicationInsightCalculator, scope.e(null, null, Reflection.getOrCreateKotlinClass(TimeFormatter::class.java)) as TimeFormatter)

      // Takes the same inputs as kind 9 without HealthDataRepository; the same six processor kinds
      // take it as the argument right after LastEventUseCase.
      10 -> LastThirtyDaysUseCase(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", EventAccessor::class.java)) as EventAccessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(MedicationInsightCalculator::class.java)) as MedicationInsightCalculator, scope.e(null, null, Reflection.getOrCreateKotlinClass(TimeFormatter::class.java)) as TimeFormatter)

      11 -> DayGapCalculator(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", EventAccessor::class.java)) as EventAccessor)

      // The only branch with no constructor arguments, so it uses neither scope nor params, though
      // the casts above have still run.
      12 -> CycleSegmentCounter()

      // SeizureTypeRepository takes an AmplifyDataStore, and no other branch in this dispatcher
      // takes it as an argument.
      13 -> SeizureTypeRepository(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", AmplifyDataStore::class.java)) as AmplifyDataStore)

      // Eleven arguments; the first is HealthDataHolder from kind 8 and the fourth is
      // HealthDataTypeProvider from kind 0, so this processor draws on those branches as well as
      // kinds 9 and 10, with ResourceProvider last to match the constructor order.
      14 -> HealthDataProcessor(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", HealthDataHolder::class.java)) as HealthDataHolder, scope.e(null, null, Reflection.getOrCreateKotlinClass(LastEventUseCase::class.java)) as LastEventUseCase, scope.e(null, null, Reflection.getOrCreateKotlinClass(LastThirtyDaysUseCase::class.java)) as LastThirtyDaysUseCase, scope.e(null, null, Reflection.getOrCreateKotlinClass(HealthDataTypeProvider::class.java)) as HealthDataTypeProvider, scope.e(null, null, Reflection.getOrCreateKotlinClass(TotalsGraphProcessor::class.java)) as TotalsGraphProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(ThirtyDayReportCardBuilder::class.java)) as ThirtyDayReportCardBuilder, scope.e(null, null, Reflection.getOrCreateKotlinClass(ReportCardDayCounter::class.java)) as ReportCardDayCounter, scope.e(null, null, Reflection.getOrCreateKotlinClass(MenstruationReportCardProcessor::class.java)) as MenstruationReportCardProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(MenstruationLinesCardProcessor::class.java)) as MenstruationLinesCardProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(HealthDataReportProcessor::class.java)) as HealthDataReportProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(ResourceProvider::class.java)) as ResourceProvider)

      15 -> HealthDataTypePreferences(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", InsightsPreferences::class.java)) as InsightsPreferences)

      16 -> MenstruationLinesPreferences(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", InsightsPreferences::class.java)) as InsightsPreferences)

      17 -> SeizureDetailPreferences(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", InsightsPreferences::class.java)) as InsightsPreferences)

      18 -> SideEffectCausePreferences(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", InsightsPreferences::class.java)) as InsightsPreferences)

      19 -> CycleSegmentPreferences(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", InsightsPreferences::class.java)) as InsightsPreferences)

      20 -> TimeFramePreferences(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", InsightsPreferences::class.java)) as InsightsPreferences)

      // ResourceProvider is also the final argument of HealthDataProcessor in kind 14.
      21 -> LastEventReportProvider(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", ResourceProvider::class.java)) as ResourceProvider)

      // Six arguments; ReportCardInputs and InsightCardMapper take the place of the
      // LastEventReportCardBuilder that kinds 3, 23, 24 and 26 receive, and InsightCardMapper is
      // shared with kind 24.
      22 -> JournalProcessor(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", LastEventUseCase::class.java)) as LastEventUseCase, scope.e(null, null, Reflection.getOrCreateKotlinClass(LastThirtyDaysUseCase::class.java)) as LastThirtyDaysUseCase, scope.e(null, null, Reflection.getOrCreateKotlinClass(TotalsGraphProcessor::class.java)) as TotalsGraphProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(ReportCardInputs::class.java)) as ReportCardInputs, scope.e(null, null, Reflection.getOrCreateKotlinClass(InsightCardMapper::class.java)) as InsightCardMapper, scope.e(null, null, Reflection.getOrCreateKotlinClass(JournalReportProcessor::class.java)) as JournalReportProcessor)

      // The only processor whose first argument is EventFlowDispatcher, so here the Q_2.u call
      // with params is made for EventFlowDispatcher and LastEventUseCase moves to second place.
      23 -> MedicationProcessor(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", EventFlowDispatcher::class.java)) as EventFlowDispatcher, scope.e(null, null, Reflection.getOrCreateKotlinClass(LastEventUseCase::class.java)) as LastEventUseCase, scope.e(null, null, Reflection.getOrCreateKotlinClass(LastThirtyDaysUseCase::class.java)) as LastThirtyDaysUseCase, scope.e(null, null, Reflection.getOrCreateKotlinClass(TotalsGraphProcessor::class.java)) as TotalsGraphProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(LastEventReportCardBuilder::class.java)) as LastEventReportCardBuilder, scope.e(null, null, Reflection.getOrCreateKotlinClass(MedicationReportProcessor::class.java)) as MedicationReportProcessor)

      // Eleven arguments; besides the kind 9 and 10 use cases it takes SeizureDetailCardProvider
      // from kind 4 and the CycleSegmentPreferenceProvider that kind 3 also takes, and this
      // processor is itself the second argument of InsightsViewModel.
      24 -> SeizureProcessor(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", LastEventUseCase::class.java)) as LastEventUseCase, scope.e(null, null, Reflection.getOrCreateKotlinClass(LastThirtyDaysUseCase::class.java)) as LastThirtyDaysUseCase, scope.e(null, null, Reflection.getOrCreateKotlinClass(TotalsGraphProcessor::class.java)) as TotalsGraphProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(LastEventReportCardBuilder::class.java)) as LastEventReportCardBuilder, scope.e(null, null, Reflection.getOrCreateKotlinClass(SeizureReportProcessor::class.java)) as SeizureReportProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(EventInsightProcessor::class.java)) as EventInsightProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(InsightCardMapper::class.java)) as InsightCardMapper, scope.e(null, null, Reflection.getOrCreateKotlinClass(SeizureDetailsCardProcessor::class.java)) as SeizureDetailsCardProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(DayNightInsightProcessor::class.java)) as DayNightInsightProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(SeizureDetailCardProvider::class.java)) as SeizureDetailCardProvider, scope.e(null, null, Reflection.getOrCreateKotlinClass(CycleSegmentPreferenceProvider::class.java)) as CycleSegmentPreferenceProvider)

      // Thirteen arguments, most of them types built by the single-preference branches:
      // TotalsChartPreferences (6), TimeFramePreferences (20), SeizureDetailCardProvider (4),
      // SideEffectCausePreferences (18), SideEffectCauseCardProvider (5), CycleSegmentPreferences
      // (19), HealthDataTypePreferences (15), HealthDataTypeProvider (0),
      // MenstruationLinesPreferences (16), MenstruationLinesCardProvider (1) and
      // SeizureDetailPreferences (17), with ScopeMarker last.
      25 -> SettingsProcessor(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", TotalsChartPreferences::class.java)) as TotalsChartPreferences, scope.e(null, null, Reflection.getOrCreateKotlinClass(TimeFramePreferences::class.java)) as TimeFramePreferences, scope.e(null, null, Reflection.getOrCreateKotlinClass(SeizureDetailCardProvider::class.java)) as SeizureDetailCardProvider, scope.e(null, null, Reflection.getOrCreateKotlinClass(SideEffectCausePreferences::class.java)) as SideEffectCausePreferences, scope.e(null, null, Reflection.getOrCreateKotlinClass(SideEffectCauseCardProvider::class.java)) as SideEffectCauseCardProvider, scope.e(null, null, Reflection.getOrCreateKotlinClass(CycleSegmentPreferences::class.java)) as CycleSegmentPreferences, scope.e(null, null, Reflection.getOrCreateKotlinClass(CycleSegmentPreferenceProvider::class.java)) as CycleSegmentPreferenceProvider, scope.e(null, null, Reflection.getOrCreateKotlinClass(HealthDataTypePreferences::class.java)) as HealthDataTypePreferences, scope.e(null, null, Reflection.getOrCreateKotlinClass(HealthDataTypeProvider::class.java)) as HealthDataTypeProvider, scope.e(null, null, Reflection.getOrCreateKotlinClass(MenstruationLinesPreferences::class.java)) as MenstruationLinesPreferences, scope.e(null, null, Reflection.getOrCreateKotlinClass(MenstruationLinesCardProvider::class.java)) as MenstruationLinesCardProvider, scope.e(null, null, Reflection.getOrCreateKotlinClass(SeizureDetailPreferences::class.java)) as SeizureDetailPreferences, scope.e(null, null, Reflection.getOrCreateKotlinClass(ScopeMarker::class.java)) as ScopeMarker)

      // Eight arguments; after this branch the else case builds InsightsViewModel with fifteen
      // arguments, whose first goes through Q_2.u with the string "$this$viewModel" instead of
      // "$this$factory" and whose processors include those built by kinds 3, 14 and 22 to 26.
      26 -> SideEffectProcessor(scope.e(null, null, Q_2.u(scope, "\$this\$factory", params, "it", LastEventUseCase::class.java)) as LastEventUseCase, scope.e(null, null, Reflection.getOrCreateKotlinClass(LastThirtyDaysUseCase::class.java)) as LastThirtyDaysUseCase, scope.e(null, null, Reflection.getOrCreateKotlinClass(TotalsGraphProcessor::class.java)) as TotalsGraphProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(LastEventReportCardBuilder::class.java)) as LastEventReportCardBuilder, scope.e(null, null, Reflection.getOrCreateKotlinClass(SideEffectInsightsBuilder::class.java)) as SideEffectInsightsBuilder, scope.e(null, null, Reflection.getOrCreateKotlinClass(SideEffectInsightBuilder::class.java)) as SideEffectInsightBuilder, scope.e(null, null, Reflection.getOrCreateKotlinClass(SideEffectCauseCardProvider::class.java)) as SideEffectCauseCardProvider, scope.e(null, null, Reflection.getOrCreateKotlinClass(SideEffectReportProcessor::class.java)) as SideEffectReportProcessor)

      else -> InsightsViewModel(scope.e(null, null, Q_2.u(scope, "\$this\$viewModel", params, "it", h0_2::class.java)) as h0_2, scope.e(null, null, Reflection.getOrCreateKotlinClass(SeizureProcessor::class.java)) as SeizureProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(AuraProcessor::class.java)) as AuraProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(MedicationProcessor::class.java)) as MedicationProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(SideEffectProcessor::class.java)) as SideEffectProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(JournalProcessor::class.java)) as JournalProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(AsNeededMedsProcessor::class.java)) as AsNeededMedsProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(DeviceSwipeProcessor::class.java)) as DeviceSwipeProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(HealthDataProcessor::class.java)) as HealthDataProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(LastEventProcessor::class.java)) as LastEventProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(SettingsProcessor::class.java)) as SettingsProcessor, scope.e(null, null, Reflection.getOrCreateKotlinClass(HealthDataHolder::class.java)) as HealthDataHolder, scope.e(null, null, Reflection.getOrCreateKotlinClass(SyncEventTracker::class.java)) as SyncEventTracker, scope.e(null, null, Reflection.getOrCreateKotlinClass(AnalyticsTracker::class.java)) as AnalyticsTracker, scope.e(null, null, Reflection.getOrCreateKotlinClass(ScopeMarker::class.java)) as ScopeMarker)
    }
  }
}
