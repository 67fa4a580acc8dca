/*
 * Declares the Koin module for the insights feature: two view models registered with viewModelOf
 * and every other insights class as a factory. Koin resolves each constructor parameter by its
 * type only when an instance is requested. Declaration order inside the block therefore has no
 * effect, and a parameter type with no definition in any loaded module fails at that request
 * rather than when the module loads. The module must be loaded into Koin before the insights
 * screen asks for its view model.
 */
package com.misano.feature.insights

import com.misano.core.coroutines.ScopeMarker
import com.misano.feature.insights.insights.InsightsViewModel
import com.misano.feature.insights.insights.ui.InsightsViewModel as ScreenInsightsViewModel
import com.misano.feature.insights.insights.core.CycleSegmentCounter
import com.misano.feature.insights.insights.core.CycleSegmentPreferenceProvider
import com.misano.feature.insights.insights.core.CycleSegmentPreferences
import com.misano.feature.insights.insights.core.DayGapCalculator
import com.misano.feature.insights.insights.core.EventAccessor
import com.misano.feature.insights.insights.core.EventFlowDispatcher
import com.misano.feature.insights.insights.core.EventsForUseCase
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
import com.misano.feature.insights.insights.processor.SideEffectProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.AsNeededReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.AuraReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.DeviceSwipeReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.HealthDataReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.PDFProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.JournalReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.MedicationReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.SeizureReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.SideEffectReportProcessor
import com.misano.feature.insights.insights.provider.LastEventReportProvider
import com.misano.feature.insights.insights.processor.SettingsProcessor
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
import garnozo.MedicationInsightCalculator
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Lets Koin build InsightsViewModel, resolving its constructor parameters from the graph. The
 * insights processors, use cases and card settings are factories, so each lookup gets a fresh
 * instance.
 */
val insightsFeatureModule = module {
    // Two distinct InsightsViewModel classes are registered, kept apart by the aliased import;
    // because Koin keys definitions by type, neither replaces the other. With viewModelOf, a given
    // ViewModelStoreOwner gets the same instance back until its store is cleared, not a new one
    // per lookup.
    viewModelOf(::InsightsViewModel)
    // The insights screen's state from the processors below (InsightsHostFragment's view model)
    viewModelOf(::ScreenInsightsViewModel)
    // Subprocessors and card builders
    factoryOf(::SideEffectRepositoryHolder)
    // The holder just above and this provider are factories, so any state a holder keeps belongs
    // only to the one consumer it was injected into.
    factoryOf(::SideEffectRepositoryProvider)
    factoryOf(::DayNightInsightProcessor)
    factoryOf(::EventInsightProcessor)
    factoryOf(::ThirtyDayReportCardBuilder)
    factoryOf(::InsightCardMapper)
    // As a factory, each builder that injects ReportCardInputs receives its own new instance
    // rather than a shared one.
    factoryOf(::ReportCardInputs)
    factoryOf(::MenstruationLinesCardProcessor)
    factoryOf(::LastEventProcessor)
    factoryOf(::LastEventReportCardBuilder)
    factoryOf(::SeizureDetailsCardProcessor)
    factoryOf(::SideEffectInsightBuilder)
    factoryOf(::SideEffectInsightsBuilder)
    factoryOf(::ReportCardDayCounter)
    factoryOf(::MenstruationReportCardProcessor)
    factoryOf(::TotalsGraphProcessor)
    factoryOf(::EventsForUseCase)
    factoryOf(::EventAccessor)
    factoryOf(::CycleSegmentPreferenceProvider)
    // Card settings, use cases and event sources
    factoryOf(::HealthDataTypeProvider)
    factoryOf(::MenstruationLinesCardProvider)
    // Written as a lambda rather than factoryOf. The first argument is resolved from its parameter
    // type, and the second is looked up explicitly as ScopeMarker. A ScopeMarker definition must
    // therefore exist in some loaded module, or building the use case fails.
    factory { GetPdfReportUseCase(get(), get<ScopeMarker>()) }
    factoryOf(::SeizureDetailCardProvider)
    factoryOf(::SideEffectCauseCardProvider)
    factoryOf(::TotalsChartPreferences)
    factoryOf(::EventFlowDispatcher)
    // Each class that injects HealthDataHolder gets a separate holder, so nothing stored in one is
    // visible through another.
    factoryOf(::HealthDataHolder)
    factoryOf(::LastEventUseCase)
    factoryOf(::LastThirtyDaysUseCase)
    factoryOf(::SeizureTypeRepository)
    factoryOf(::HealthDataTypePreferences)
    factoryOf(::MenstruationLinesPreferences)
    factoryOf(::SeizureDetailPreferences)
    factoryOf(::SideEffectCausePreferences)
    factoryOf(::CycleSegmentPreferences)
    factoryOf(::TimeFramePreferences)
    factoryOf(::SettingsProcessor)
    factoryOf(::DayGapCalculator)
    // Built with its no-argument constructor, so it needs no other definitions; a new calculator
    // is made per lookup.
    factory { MedicationInsightCalculator() }
    // CycleSegmentCounter is used as a value, not called, so it is a Kotlin object. Although
    // declared as a factory, every lookup returns that same single instance, and any state it
    // keeps is shared by all consumers.
    factory { CycleSegmentCounter }
    // The event processors (InsightsDefinitions kinds 11 and 22, DefinitionDispatcher kinds 3,
    // 14 and 22 to 26), their report sections (kinds 18 to 26) and the last-event report (kind 21)
    factoryOf(::SeizureProcessor)
    // These processors take their dependencies by constructor type, so each build also creates new
    // instances of any factory-registered card providers, preferences or use cases they need.
    factoryOf(::AuraProcessor)
    factoryOf(::MedicationProcessor)
    factoryOf(::SideEffectProcessor)
    factoryOf(::JournalProcessor)
    factoryOf(::AsNeededMedsProcessor)
    factoryOf(::DeviceSwipeProcessor)
    factoryOf(::HealthDataProcessor)
    // The report processors are listed in the same order as the event processors above, Seizure
    // through HealthData.
    factoryOf(::SeizureReportProcessor)
    factoryOf(::AuraReportProcessor)
    factoryOf(::MedicationReportProcessor)
    factoryOf(::SideEffectReportProcessor)
    factoryOf(::JournalReportProcessor)
    factoryOf(::AsNeededReportProcessor)
    factoryOf(::DeviceSwipeReportProcessor)
    factoryOf(::HealthDataReportProcessor)
    factoryOf(::PDFProcessor)
    // Declared last, but because lookups are resolved only on request, any definition above may
    // depend on LastEventReportProvider.
    factoryOf(::LastEventReportProvider)
}
