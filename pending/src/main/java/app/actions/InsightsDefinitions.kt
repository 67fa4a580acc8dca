/*
 * Turns an integer kind into either an empty composable body or a newly constructed insights
 * service, so one Action2 class can serve as many factory functions. The kind is fixed at
 * construction and is the only state, so one instance can be invoked any number of times. Kind 0
 * reads its two arguments as a Composer and a change-flag number. Every other kind reads the first
 * argument as a DependencyScope, builds one object, and asks the scope for each constructor
 * argument by class. Many of those arguments are services this same class builds under other
 * kinds, so one resolution can pull in a chain of others.
 */
package app.actions

import androidx.compose.runtime.Composer
import app.functions.Action2
import app.resources.ResourceProvider
import app.scopes.DependencyScope
import com.misano.core.coroutines.ScopeMarker
import com.misano.core.ext.TimeFormatter
import com.misano.core.preferences.InsightsPreferences
import com.misano.feature.insights.insights.core.CardEventSource
import com.misano.feature.insights.insights.core.CycleSegmentPreferenceProvider
import com.misano.feature.insights.insights.core.EventAccessor
import com.misano.feature.insights.insights.core.EventsForUseCase
import com.misano.feature.insights.insights.core.HealthReportSource
import com.misano.feature.insights.insights.core.LastEventSettings
import com.misano.feature.insights.insights.core.LastEventSource
import com.misano.feature.insights.insights.core.MenstruationLinesSource
import com.misano.feature.insights.insights.core.ReportCardSource
import com.misano.feature.insights.insights.core.ReportEventSource
import com.misano.feature.insights.insights.core.SeizureDetailsSource
import com.misano.feature.insights.insights.core.TotalsGraphSource
import com.misano.feature.insights.insights.processor.AsNeededMedsProcessor
import com.misano.feature.insights.insights.processor.AuraProcessor
import com.misano.feature.insights.insights.processor.MenstruationLinesCardProcessor
import com.misano.feature.insights.insights.processor.subprocessor.DayNightInsightProcessor
import com.misano.feature.insights.insights.processor.subprocessor.EventInsightProcessor
import com.misano.feature.insights.insights.processor.subprocessor.InsightCardMapper
import com.misano.feature.insights.insights.processor.subprocessor.LastEventProcessor
import com.misano.feature.insights.insights.processor.subprocessor.SeizureDetailsCardProcessor
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectInsightBuilder
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectInsightsBuilder
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectRepositoryHolder
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectRepositoryProvider
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.LastEventReportCardBuilder
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.MenstruationReportCardProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.ReportCardDayCounter
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.ReportCardInputs
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.ThirtyDayReportCardBuilder
import com.misano.feature.insights.insights.processor.subprocessor.report.AsNeededReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.AuraReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.DeviceSwipeReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.HealthDataReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.JournalReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.MedicationReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.SeizureReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.SideEffectReportProcessor
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.library.datasource.healthdata.data.HealthDataRepository
import com.misano.library.datasource.insights.InsightsRepository
import garnozo.MedicationInsightCalculator

/** Factory definitions for the insights services; [kind] selects which one this instance builds. */
class InsightsDefinitions(@JvmField val kind: Int) : Action2 {
    /**
     * Shares a single kind-0 instance, which works because invoke reads nothing but kind and its
     * arguments.
     */
    companion object {
        /** Instance for [kind] 0, the empty composable content. */
        @JvmField
        val defaultInstance = InsightsDefinitions(0)
    }

    /** Builds the service chosen by [kind], resolving its dependencies from the scope in [p1]. */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // This check has to come before the scope cast below, because for kind 0 the first
        // argument is a Composer, not a DependencyScope.
        if (kind == 0) {
            // Empty composable content: only skips its group when nothing changed.
            val composer = p1 as Composer
            // The low two bits of p2 are the change flags, and only the value 2 allows a skip; for
            // example, p2 = 6 gives 6 and 3 = 2, while p2 = 7 gives 3 and falls through. If p2 is
            // not a Number, the cast throws.
            if (((p2 as Number).toInt() and 3) == 2) {
                // Skipping also needs the composer to report that it is skipping; otherwise the
                // body runs and emits nothing anyway.
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            // Returns Unit whether or not the group was skipped.
            return Unit
        }
        // For every kind other than 0, p2 is never read. A p1 that is not a DependencyScope throws
        // at this cast, before any service is built.
        val scope = p1 as DependencyScope
        // Each call builds a new top-level object, but its dependencies are whatever the scope
        // returns for each class. If the scope returns null or another type for a requested class,
        // the matching cast throws and nothing is returned.
        return when (kind) {
            // Kinds 1 and 2 need only a ResourceProvider. Kinds 11 and 22 request these two
            // classes from the scope in turn.
            1 -> SideEffectRepositoryHolder(
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
            )
            2 -> SideEffectRepositoryProvider(
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
            )
            // Kinds 3 and 4 take the same two dependencies in the same order. AuraProcessor under
            // kind 22 asks the scope for both of them.
            3 -> DayNightInsightProcessor(
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            4 -> EventInsightProcessor(
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            5 -> ThirtyDayReportCardBuilder(
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            // InsightCardMapper is itself a dependency of SideEffectInsightBuilder under kind 14,
            // so the scope must be able to supply it there.
            6 -> InsightCardMapper(
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
            )
            7 -> ReportCardInputs(
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            // This needs the most sources of any kind apart from the last-event processor.
            // EventsForUseCase comes from the scope and is the same class kind 27 builds.
            8 -> MenstruationLinesCardProcessor(
                scope.get(null, null, ReportEventSource::class) as ReportEventSource,
                scope.get(null, null, CardEventSource::class) as CardEventSource,
                scope.get(null, null, EventsForUseCase::class) as EventsForUseCase,
                scope.get(null, null, ReportCardSource::class) as ReportCardSource,
                scope.get(null, null, MenstruationLinesSource::class) as MenstruationLinesSource,
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            9 -> MenstruationReportCardProcessor(
                scope.get(null, null, ReportCardSource::class) as ReportCardSource,
                scope.get(null, null, EventsForUseCase::class) as EventsForUseCase,
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            // LastEventProcessor is requested by every report processor in kinds 18 to 26, so
            // every one of them depends on the scope being able to supply these nine arguments.
            // One of them is CycleSegmentPreferenceProvider, which the else branch builds.
            10 -> LastEventProcessor(
                scope.get(null, null, LastEventSource::class) as LastEventSource,
                scope.get(null, null, SeizureDetailsSource::class) as SeizureDetailsSource,
                scope.get(null, null, ReportCardSource::class) as ReportCardSource,
                scope.get(null, null, CycleSegmentPreferenceProvider::class) as CycleSegmentPreferenceProvider,
                scope.get(null, null, LastEventSettings::class) as LastEventSettings,
                scope.get(null, null, CaregiverAccessChecker::class) as CaregiverAccessChecker,
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
                scope.get(null, null, ScopeMarker::class) as ScopeMarker,
            )
            // Five of its seven arguments are classes built here under other kinds: 17, 12, 2, 1
            // and 18. A full resolution therefore also reaches EventAccessor, EventsForUseCase and
            // LastEventProcessor through kinds 17 and 18.
            11 -> AsNeededMedsProcessor(
                scope.get(null, null, CardEventSource::class) as CardEventSource,
                scope.get(null, null, LastEventSource::class) as LastEventSource,
                scope.get(null, null, TotalsGraphProcessor::class) as TotalsGraphProcessor,
                scope.get(null, null, LastEventReportCardBuilder::class) as LastEventReportCardBuilder,
                scope.get(null, null, SideEffectRepositoryProvider::class) as SideEffectRepositoryProvider,
                scope.get(null, null, SideEffectRepositoryHolder::class) as SideEffectRepositoryHolder,
                scope.get(null, null, AsNeededReportProcessor::class) as AsNeededReportProcessor,
            )
            12 -> LastEventReportCardBuilder(
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            13 -> SeizureDetailsCardProcessor(
                scope.get(null, null, SeizureDetailsSource::class) as SeizureDetailsSource,
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            // Kind 14 takes the InsightCardMapper built under kind 6, unlike the similarly named
            // builder under kind 15, which takes only a ResourceProvider.
            14 -> SideEffectInsightBuilder(
                scope.get(null, null, InsightCardMapper::class) as InsightCardMapper,
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
            )
            15 -> SideEffectInsightsBuilder(
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
            )
            16 -> ReportCardDayCounter(
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            // Takes an EventAccessor, the class kind 28 builds, which in turn requests
            // EventsForUseCase from kind 27. Requesting kind 17 can therefore pull in a chain
            // three levels deep.
            17 -> TotalsGraphProcessor(
                scope.get(null, null, EventAccessor::class) as EventAccessor,
                scope.get(null, null, TotalsGraphSource::class) as TotalsGraphSource,
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            // Kinds 18, 19, 20, 23, 25 and 26 pass the same four dependencies in the same order:
            // report source, last-event processor, resources, then time formatter.
            18 -> AsNeededReportProcessor(
                scope.get(null, null, ReportEventSource::class) as ReportEventSource,
                scope.get(null, null, LastEventProcessor::class) as LastEventProcessor,
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            19 -> AuraReportProcessor(
                scope.get(null, null, ReportEventSource::class) as ReportEventSource,
                scope.get(null, null, LastEventProcessor::class) as LastEventProcessor,
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            20 -> DeviceSwipeReportProcessor(
                scope.get(null, null, ReportEventSource::class) as ReportEventSource,
                scope.get(null, null, LastEventProcessor::class) as LastEventProcessor,
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            // Here TimeFormatter is passed before ResourceProvider, the reverse of the
            // neighbouring report processors, and HealthReportSource takes the place of
            // ReportEventSource. The arguments are positional, so their order must match this
            // constructor.
            21 -> HealthDataReportProcessor(
                scope.get(null, null, HealthReportSource::class) as HealthReportSource,
                scope.get(null, null, LastEventProcessor::class) as LastEventProcessor,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
            )
            // This has the widest fan-in of any kind. It requests classes built under kinds 17,
            // 12, 19, 4 and 3 plus the else branch, and each of those brings its own dependencies.
            22 -> AuraProcessor(
                scope.get(null, null, CardEventSource::class) as CardEventSource,
                scope.get(null, null, LastEventSource::class) as LastEventSource,
                scope.get(null, null, TotalsGraphProcessor::class) as TotalsGraphProcessor,
                scope.get(null, null, LastEventReportCardBuilder::class) as LastEventReportCardBuilder,
                scope.get(null, null, AuraReportProcessor::class) as AuraReportProcessor,
                scope.get(null, null, EventInsightProcessor::class) as EventInsightProcessor,
                scope.get(null, null, DayNightInsightProcessor::class) as DayNightInsightProcessor,
                scope.get(null, null, CycleSegmentPreferenceProvider::class) as CycleSegmentPreferenceProvider,
            )
            23 -> JournalReportProcessor(
                scope.get(null, null, ReportEventSource::class) as ReportEventSource,
                scope.get(null, null, LastEventProcessor::class) as LastEventProcessor,
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            // Unlike the other report processors, kind 24 passes no TimeFormatter.
            24 -> MedicationReportProcessor(
                scope.get(null, null, ReportEventSource::class) as ReportEventSource,
                scope.get(null, null, LastEventProcessor::class) as LastEventProcessor,
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
            )
            25 -> SeizureReportProcessor(
                scope.get(null, null, ReportEventSource::class) as ReportEventSource,
                scope.get(null, null, LastEventProcessor::class) as LastEventProcessor,
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            26 -> SideEffectReportProcessor(
                scope.get(null, null, ReportEventSource::class) as ReportEventSource,
                scope.get(null, null, LastEventProcessor::class) as LastEventProcessor,
                scope.get(null, null, ResourceProvider::class) as ResourceProvider,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            // EventsForUseCase sits at the bottom of the event chain and draws on the repositories
            // directly. Kinds 8, 9 and 28 request it from the scope.
            27 -> EventsForUseCase(
                scope.get(null, null, InsightsRepository::class) as InsightsRepository,
                scope.get(null, null, HealthDataRepository::class) as HealthDataRepository,
                scope.get(null, null, CaregiverAccessChecker::class) as CaregiverAccessChecker,
            )
            // EventAccessor combines EventsForUseCase with the MedicationInsightCalculator taken
            // from the scope, and TotalsGraphProcessor under kind 17 asks for it.
            28 -> EventAccessor(
                scope.get(null, null, EventsForUseCase::class) as EventsForUseCase,
                scope.get(null, null, MedicationInsightCalculator::class) as MedicationInsightCalculator,
                scope.get(null, null, TimeFormatter::class) as TimeFormatter,
            )
            else -> CycleSegmentPreferenceProvider(
                scope.get(null, null, InsightsPreferences::class) as InsightsPreferences,
            )
        }
    }
}
