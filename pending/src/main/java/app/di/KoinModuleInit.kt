/*
 * Packs two kinds of work into one function object chosen by an integer: registering dependency
 * definitions for the home, insights, logging and analytics features on a module passed in as the
 * argument, and a set of small conversions on strings, enum names, map entries, pairs and bytes.
 * invoke switches on the index, and index 4 hands off to defineLoggingModule. Each registration
 * builds a definition from a class and a numbered provider object, then gives it to the module
 * along the factory or singleton path. Index 18 creates an index-14 instance to transform each
 * value, and index 27 returns a new instance whose index comes from its argument.
 */
package app.di

import Dd.b_2
import app.actions.DefinitionDispatcher
import app.actions.InsightsDefinitions
import app.analytics.AnalyticsTracker
import app.analytics.events.AnalyticsEvent
import app.callbacks.SwitchResultHandler
import di.KoinDefinitionFunction
import app.di2.DefinitionDispatcher2
import app.di2.DefinitionProvider
import app.di2.ModuleDefinition
import app.network.NetworkMonitor
import app.preferences.PreferenceViewModel
import app.questionnaire.mapping.QuestionnaireMapper
import app.tracking.Tracker
import aws.sdk.kotlin.runtime.config.endpoints.AccountIdEndpointMode
import aws.smithy.kotlin.runtime.client.config.RetryMode
import com.misano.feature.home.core.HomeCardsUseCase
import com.misano.feature.home.core.HomeEventsUseCase
import com.misano.feature.home.core.HomeGreetingUseCase
import com.misano.feature.home.core.HomeInsightsUseCase
import com.misano.feature.home.core.HomeMedicationUseCase
import com.misano.feature.home.core.HomeRemindersUseCase
import com.misano.feature.home.core.HomeStateRepository
import com.misano.feature.home.core.HomeStatusUseCase
import com.misano.feature.home.core.HomeSummaryUseCase
import com.misano.feature.home.core.HomeTipsUseCase
import com.misano.feature.home.core.HomeWidgetsUseCase
import com.misano.feature.home.hometasks.core.HomeTasksRepository
import com.misano.feature.home.hometasks.core.HomeTasksUseCase
import com.misano.feature.home.ui.HomeViewModel
import com.misano.feature.insights.insights.core.AppointmentHistoryUseCase
import com.misano.feature.insights.insights.core.AuraBreakdownUseCase
import com.misano.feature.insights.insights.core.InsightsFilterUseCase
import com.misano.feature.insights.insights.core.InsightsPeriodUseCase
import com.misano.feature.insights.insights.core.InsightsSummaryUseCase
import com.misano.feature.insights.insights.core.JournalTrendUseCase
import com.misano.feature.insights.insights.core.MedicationAdherenceUseCase
import com.misano.feature.insights.insights.core.MedicationChangesUseCase
import com.misano.feature.insights.insights.core.MoodTrendUseCase
import com.misano.feature.insights.insights.core.QuestionnaireScoreUseCase
import com.misano.feature.insights.insights.core.ReportCardUseCase
import com.misano.feature.insights.insights.core.ReportExportUseCase
import com.misano.feature.insights.insights.core.SeizureCalendarUseCase
import com.misano.feature.insights.insights.core.SeizureDayOfWeekUseCase
import com.misano.feature.insights.insights.core.SeizureFreeDaysUseCase
import com.misano.feature.insights.insights.core.SeizureTimeOfDayUseCase
import com.misano.feature.insights.insights.core.SeizureTrendUseCase
import com.misano.feature.insights.insights.core.SeizureTypeBreakdownUseCase
import com.misano.feature.insights.insights.core.SideEffectTrendUseCase
import com.misano.feature.insights.insights.core.SleepTrendUseCase
import com.misano.feature.insights.insights.core.StressTrendUseCase
import com.misano.feature.insights.insights.core.TriggerBreakdownUseCase
import com.misano.feature.insights.insights.processor.AppointmentInsightsProcessor
import com.misano.feature.insights.insights.processor.AuraInsightsProcessor
import com.misano.feature.insights.insights.processor.InsightsProcessor
import com.misano.feature.insights.insights.processor.JournalInsightsProcessor
import com.misano.feature.insights.insights.processor.MedicationInsightsProcessor
import com.misano.feature.insights.insights.processor.QuestionnaireInsightsProcessor
import com.misano.feature.insights.insights.processor.ReportCardProcessor
import com.misano.feature.insights.insights.processor.SeizureInsightsProcessor
import com.misano.feature.insights.insights.processor.SideEffectInsightsProcessor
import com.misano.feature.insights.insights.processor.TriggerInsightsProcessor
import com.misano.feature.insights.insights.processor.subprocessor.AuraSubprocessor
import com.misano.feature.insights.insights.processor.subprocessor.JournalSubprocessor
import com.misano.feature.insights.insights.processor.subprocessor.MedicationAdherenceSubprocessor
import com.misano.feature.insights.insights.processor.subprocessor.MoodSubprocessor
import com.misano.feature.insights.insights.processor.subprocessor.SeizureCountSubprocessor
import com.misano.feature.insights.insights.processor.subprocessor.SeizureDurationSubprocessor
import com.misano.feature.insights.insights.processor.subprocessor.SeizureFrequencySubprocessor
import com.misano.feature.insights.insights.processor.subprocessor.SeizureTypeSubprocessor
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectSubprocessor
import com.misano.feature.insights.insights.processor.subprocessor.TriggerSubprocessor
import com.misano.feature.insights.insights.processor.subprocessor.report.AppointmentReportSection
import com.misano.feature.insights.insights.processor.subprocessor.report.AuraReportSection
import com.misano.feature.insights.insights.processor.subprocessor.report.JournalReportSection
import com.misano.feature.insights.insights.processor.subprocessor.report.MedicationReportSection
import com.misano.feature.insights.insights.processor.subprocessor.report.QuestionnaireReportSection
import com.misano.feature.insights.insights.processor.subprocessor.report.SeizureReportSection
import com.misano.feature.insights.insights.processor.subprocessor.report.SideEffectReportSection
import com.misano.feature.insights.insights.processor.subprocessor.report.TriggerReportSection
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.MedicationReportCardProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.SeizureReportCardProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.SideEffectReportCardProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.TriggerReportCardProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.WellbeingReportCardProcessor
import com.misano.feature.insights.insights.provider.InsightsDateProvider
import com.misano.feature.insights.insights.ui.InsightsViewModel
import com.misano.feature.logging.appointment.core.DeleteAppointmentUseCase
import com.misano.feature.logging.appointment.core.GetAppointmentUseCase
import com.misano.feature.logging.appointment.core.SaveAppointmentUseCase
import com.misano.feature.logging.appointment.core.UpdateAppointmentUseCase
import com.misano.feature.logging.appointment.ui.AppointmentViewModel
import com.misano.feature.logging.aura.AuraViewModel
import com.misano.feature.logging.aura.core.DeleteAuraUseCase
import com.misano.feature.logging.aura.core.GetAuraUseCase
import com.misano.feature.logging.aura.core.SaveAuraUseCase
import com.misano.feature.logging.aura.core.UpdateAuraUseCase
import com.misano.feature.logging.components.EnumSelectionViewModel
import com.misano.feature.logging.journal.JournalViewModel
import com.misano.feature.logging.medication.core.DeleteMedicationUseCase
import com.misano.feature.logging.medication.core.GetMedicationUseCase
import com.misano.feature.logging.medication.core.GetMedicationsUseCase
import com.misano.feature.logging.medication.core.SaveMedicationUseCase
import com.misano.feature.logging.medication.core.UpdateMedicationUseCase
import com.misano.feature.logging.medication.view.MedicationViewModel
import com.misano.feature.logging.questionnaire.core.DeleteQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnairesUseCase
import com.misano.feature.logging.questionnaire.core.SaveQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.ScoreQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.SubmitQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.UpdateQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.ui.AnswerData
import com.misano.feature.logging.questionnaire.ui.QuestionnaireViewModel
import com.misano.feature.logging.seizure.core.DeleteSeizureTypeUseCase
import com.misano.feature.logging.seizure.core.DeleteSeizureUseCase
import com.misano.feature.logging.seizure.core.GetSeizureTypesUseCase
import com.misano.feature.logging.seizure.core.GetSeizureUseCase
import com.misano.feature.logging.seizure.core.SaveSeizureTypeUseCase
import com.misano.feature.logging.seizure.core.SaveSeizureUseCase
import com.misano.feature.logging.seizure.core.UpdateSeizureUseCase
import com.misano.feature.logging.seizure.core.ValidateSeizureUseCase
import com.misano.feature.logging.seizure.type.SeizureTypeViewModel
import com.misano.feature.logging.seizure.ui.SeizureViewModel
import com.misano.feature.logging.sideeffect.SideEffectViewModel
import com.misano.feature.logging.sideeffect.core.DeleteSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.GetSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.SaveSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.UpdateSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.ValidateSideEffectUseCase
import com.misano.feature.logging.singledevicedose.SingleDeviceDoseViewModel
import com.misano.feature.logging.singledevicedose.core.DeleteDeviceDoseUseCase
import com.misano.feature.logging.singledevicedose.core.GetDeviceDoseUseCase
import com.misano.feature.logging.singledevicedose.core.SaveDeviceDoseUseCase
import com.misano.feature.logging.singledevicedose.core.UpdateDeviceDoseUseCase
import com.misano.feature.logging.singlemeddose.SingleMedDoseViewModel
import com.misano.feature.logging.singlemeddose.core.DeleteMedDoseUseCase
import com.misano.feature.logging.singlemeddose.core.GetMedDoseUseCase
import com.misano.feature.logging.singlemeddose.core.SaveMedDoseUseCase
import com.misano.feature.logging.singlemeddose.core.UpdateMedDoseUseCase
import com.misano.feature.logging.singlemeddose.core.ValidateMedDoseUseCase
import com.google.android.gms.internal.mlkit_vision_common.i2
import kotlin.reflect.KClass
import org.koin.core.definition.Kind

/**
 * One callable whose behaviour is chosen by index. Each index is a separate lambda body, so an
 * index value must keep meaning the same body wherever an instance is created. Module-building
 * indices cast their argument to Gd.a_2; the others take strings, pairs, map entries, enums or
 * bytes. A wrong argument type fails with ClassCastException rather than being ignored.
 */
class KoinModuleInit(val index: Int) : (Any?) -> Any? {
    /**
     * The delay argument is ignored. Instances built this way always use index 28, which returns
     * Unit whatever the argument.
     */
    constructor(delay: U8.a_2) : this(28)

    /**
     * The index fixed at construction picks exactly one branch, and p1 is then cast to the type
     * that branch needs. The class holds nothing but that index, so one instance can be invoked
     * any number of times, as index 18 does when it uses an index-14 instance as a per-element
     * transform. Results vary by branch: Unit, String, Boolean, Int, Pair, CharSequence, a
     * SwitchResultHandler, a new KoinModuleInit, or whatever Md.a_2.a and i2.c return.
     */
    override fun invoke(p1: Any?): Any? {
        // Unit is what every module-building branch and every no-op index returns, so callers
        // treating this as a Koin module lambda get Unit back.
        val output = Unit
        // Every branch returns at once, so no case falls through into the next. Indices 0 to 28
        // each have a branch of their own. A negative index, or one above 28, lands in else, so an
        // instance built with such an index fails only when it is invoked with something other
        // than a String.
        when (index) {
            // Takes a KClass; any other argument type throws.
            0 -> return Md.a_2.a(p1 as KClass<*>)
            // Calls f() on the argument and wraps the result in a SwitchResultHandler with the
            // fixed second argument 18. Indices 25 and 26 follow the same pattern with 19 and 20,
            // so each of the three branches passes its own constant, and changing one changes only
            // that branch's handler.
            1 -> return SwitchResultHandler((p1 as aws.smithy.kotlin.runtime.retries.h).f(), 18)
            // Home feature definitions. The number passed to KoinDefinitionFunction picks which
            // constructor body runs. The numbers are not in class order (HomeEventsUseCase uses 0,
            // HomeViewModel uses 14), so moving a number to another class makes it build the wrong
            // type.
            2 -> {
                // The cast runs before any definition is built, so an argument of the wrong type
                // throws ClassCastException and nothing is added to the module.
                val module = p1 as Gd.a_2
                // Every home entry passes Jd.a_2.e first, a null third argument, a Kind, and an
                // empty list last. Only the class, the KoinDefinitionFunction number and the Kind
                // vary. The null third slot means these entries carry no name, unlike the named
                // Tracker and EnumSelectionViewModel entries elsewhere in this file.
                b_2(
                    Jd.a_2.e,
                    HomeCardsUseCase::class,
                    null,
                    KoinDefinitionFunction(3),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // KoinDefinitionFunction numbers 3 to 11 follow the list order of the first nine
                // home use cases. Inserting a class partway through this run cannot just shift the
                // following numbers, because each number is tied to the constructor body for one
                // class.
                b_2(
                    Jd.a_2.e,
                    HomeGreetingUseCase::class,
                    null,
                    KoinDefinitionFunction(4),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // This use case has an insights-sounding name but is registered here, in the home
                // branch, with KoinDefinitionFunction(5). It is not part of index 3's insights
                // registrations, which use other providers.
                b_2(
                    Jd.a_2.e,
                    HomeInsightsUseCase::class,
                    null,
                    KoinDefinitionFunction(5),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // The medication use cases in defineLoggingModule use DefinitionDispatcher2 8 to
                // 12 and KoinDefinitionFunction 15 to 18. The similar name here does not share a
                // provider or a number with them.
                b_2(
                    Jd.a_2.e,
                    HomeMedicationUseCase::class,
                    null,
                    KoinDefinitionFunction(6),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // As a factory, each lookup builds a separate HomeRemindersUseCase, so any state
                // it holds is never shared between consumers. The two singleton repositories at
                // the end of this branch are the objects that are shared.
                b_2(
                    Jd.a_2.e,
                    HomeRemindersUseCase::class,
                    null,
                    KoinDefinitionFunction(7),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // HomeTasksUseCase is a factory, while HomeTasksRepository from the same package
                // is a singleton on KoinDefinitionFunction(12). The two numbers do not depend on
                // each other, so changing one entry does not require changing the other's index.
                b_2(
                    Jd.a_2.e,
                    HomeTasksUseCase::class,
                    null,
                    KoinDefinitionFunction(8),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    HomeSummaryUseCase::class,
                    null,
                    KoinDefinitionFunction(9),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    HomeTipsUseCase::class,
                    null,
                    KoinDefinitionFunction(10),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // HomeStatusUseCase is the last of the consecutive run 3 to 11. Number 12 does not
                // come next in this list because it builds HomeTasksRepository, which is
                // registered further down with the singletons.
                b_2(
                    Jd.a_2.e,
                    HomeStatusUseCase::class,
                    null,
                    KoinDefinitionFunction(11),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // The numbering wraps back to 0 here. 0, 1 and 2 belong to HomeEventsUseCase,
                // HomeWidgetsUseCase and PreferenceViewModel, not to the first entries above.
                b_2(
                    Jd.a_2.e,
                    HomeEventsUseCase::class,
                    null,
                    KoinDefinitionFunction(0),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // Together with 0 just above and 2 just below, this entry fills the numbers below
                // the 3 to 11 run. Each of the three appears only once in the whole file.
                b_2(
                    Jd.a_2.e,
                    HomeWidgetsUseCase::class,
                    null,
                    KoinDefinitionFunction(1),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // PreferenceViewModel comes from app.preferences but is registered from this home
                // branch. It is a factory, so each lookup gets a new view model.
                b_2(
                    Jd.a_2.e,
                    PreferenceViewModel::class,
                    null,
                    KoinDefinitionFunction(2),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // HomeViewModel takes 14, the highest home number, just above the singletons' 12
                // and 13. The home branch uses KoinDefinitionFunction 0 to 14 and
                // defineLoggingModule uses 15 to 29, so the two branches never share a number.
                b_2(
                    Jd.a_2.e,
                    HomeViewModel::class,
                    null,
                    KoinDefinitionFunction(14),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // Kind.Singleton means Koin keeps one HomeTasksRepository for every consumer,
                // unlike the factory entries above, which create a new instance per lookup.
                // Singleton entries go through Q_2.e and are kept in module.c only when module.a
                // is true, while factory entries always go through module.b.
                androidx.navigation.Q_2.e(
                    b_2(
                        Jd.a_2.e,
                        HomeTasksRepository::class,
                        null,
                        KoinDefinitionFunction(12),
                        Kind.Singleton,
                        emptyList()
                    ),
                    module
                ).let { if (module.a) module.c.add(it) }
                // HomeStateRepository follows the same singleton path, so every home use case and
                // the view model resolve the same instance.
                androidx.navigation.Q_2.e(
                    b_2(
                        Jd.a_2.e,
                        HomeStateRepository::class,
                        null,
                        KoinDefinitionFunction(13),
                        Kind.Singleton,
                        emptyList()
                    ),
                    module
                ).let { if (module.a) module.c.add(it) }
                // Returns Unit after 15 registrations: 13 factories through module.b and 2
                // singletons through Q_2.e. When module.a is false, this code builds the singleton
                // entries but does not add them to module.c.
                return output
            }
            // Insights feature definitions, all factories, so each lookup gets a fresh processor
            // or use case. Three numbered providers share the work: DefinitionDispatcher,
            // InsightsDefinitions and their index. Each class must keep its own provider and index
            // pair. For example, InsightsDefinitions(22) builds SeizureInsightsProcessor, which is
            // why the report sections skip from 21 to 23.
            3 -> {
                // A non-Gd.a_2 argument throws here, before the first of this branch's 57
                // definitions is built.
                val module = p1 as Gd.a_2
                // DefinitionDispatcher(27) is the highest DefinitionDispatcher number in this
                // branch. Across the branch that provider covers 0 to 27 with each number used
                // once: one for the view model, seven for processors and twenty for use cases.
                b_2(
                    Jd.a_2.e,
                    InsightsViewModel::class,
                    null,
                    DefinitionDispatcher(27),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // InsightsProcessor is built by InsightsDefinitions(11), while most other
                // top-level processors use DefinitionDispatcher. Keep each class on the provider
                // that holds its body.
                b_2(
                    Jd.a_2.e,
                    InsightsProcessor::class,
                    null,
                    InsightsDefinitions(11),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // SeizureInsightsProcessor and InsightsProcessor are the only two top-level
                // processors on InsightsDefinitions. The other seven take DefinitionDispatcher 3,
                // 14 and 22 to 26.
                b_2(
                    Jd.a_2.e,
                    SeizureInsightsProcessor::class,
                    null,
                    InsightsDefinitions(22),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // Because DefinitionDispatcher(3) is held here, SeizureTypeBreakdownUseCase
                // further down jumps from the 2 used by SeizureDayOfWeekUseCase straight to 4.
                b_2(
                    Jd.a_2.e,
                    MedicationInsightsProcessor::class,
                    null,
                    DefinitionDispatcher(3),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // Number 14 is held here for the same reason, which is why JournalTrendUseCase
                // uses 13 and AppointmentHistoryUseCase uses 15, with nothing in between.
                b_2(
                    Jd.a_2.e,
                    TriggerInsightsProcessor::class,
                    null,
                    DefinitionDispatcher(14),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // DefinitionDispatcher 22 to 26 go to five processors in a row, and the use cases
                // stop at 21 with InsightsDateProvider. Every number from 0 to 27 is therefore
                // taken in this branch.
                b_2(
                    Jd.a_2.e,
                    SideEffectInsightsProcessor::class,
                    null,
                    DefinitionDispatcher(22),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    AuraInsightsProcessor::class,
                    null,
                    DefinitionDispatcher(23),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    JournalInsightsProcessor::class,
                    null,
                    DefinitionDispatcher(24),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    AppointmentInsightsProcessor::class,
                    null,
                    DefinitionDispatcher(25),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // QuestionnaireInsightsProcessor closes the processor block at 26. The view model
                // at the top of this branch already holds 27.
                b_2(
                    Jd.a_2.e,
                    QuestionnaireInsightsProcessor::class,
                    null,
                    DefinitionDispatcher(26),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // Subprocessors, report-card processors and report sections share one
                // InsightsDefinitions sequence starting at 1. The sequence is interleaved by topic
                // rather than grouped by kind: 5 is SeizureReportCardProcessor, placed between
                // seizure subprocessor 4 and medication subprocessor 6. InsightsDefinitions(0) is
                // not used anywhere in this file.
                b_2(
                    Jd.a_2.e,
                    SeizureCountSubprocessor::class,
                    null,
                    InsightsDefinitions(1),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    SeizureFrequencySubprocessor::class,
                    null,
                    InsightsDefinitions(2),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    SeizureTypeSubprocessor::class,
                    null,
                    InsightsDefinitions(3),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    SeizureDurationSubprocessor::class,
                    null,
                    InsightsDefinitions(4),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // This is a report-card processor numbered inside the seizure subprocessor run.
                // Moving it to the report-card group would shift the numbers of every entry after
                // it.
                b_2(
                    Jd.a_2.e,
                    SeizureReportCardProcessor::class,
                    null,
                    InsightsDefinitions(5),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    MedicationAdherenceSubprocessor::class,
                    null,
                    InsightsDefinitions(6),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    MedicationReportCardProcessor::class,
                    null,
                    InsightsDefinitions(7),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // ReportCardProcessor sits at 8, between the medication (7) and side-effect (9)
                // report cards, rather than next to the other top-level processors at the start of
                // this branch.
                b_2(
                    Jd.a_2.e,
                    ReportCardProcessor::class,
                    null,
                    InsightsDefinitions(8),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    SideEffectReportCardProcessor::class,
                    null,
                    InsightsDefinitions(9),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // After SideEffectSubprocessor at 10, the next entry, TriggerReportCardProcessor,
                // takes 12. Number 11 already builds InsightsProcessor near the top of this
                // branch.
                b_2(
                    Jd.a_2.e,
                    SideEffectSubprocessor::class,
                    null,
                    InsightsDefinitions(10),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    TriggerReportCardProcessor::class,
                    null,
                    InsightsDefinitions(12),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    TriggerSubprocessor::class,
                    null,
                    InsightsDefinitions(13),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    AuraSubprocessor::class,
                    null,
                    InsightsDefinitions(14),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    JournalSubprocessor::class,
                    null,
                    InsightsDefinitions(15),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    WellbeingReportCardProcessor::class,
                    null,
                    InsightsDefinitions(16),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // MoodSubprocessor at 17 is the last subprocessor. From 18 onward the numbers go
                // to report sections, which run 18 to 21 and then 23 to 26.
                b_2(
                    Jd.a_2.e,
                    MoodSubprocessor::class,
                    null,
                    InsightsDefinitions(17),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    SeizureReportSection::class,
                    null,
                    InsightsDefinitions(18),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    MedicationReportSection::class,
                    null,
                    InsightsDefinitions(19),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    SideEffectReportSection::class,
                    null,
                    InsightsDefinitions(20),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    TriggerReportSection::class,
                    null,
                    InsightsDefinitions(21),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    AuraReportSection::class,
                    null,
                    InsightsDefinitions(23),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    JournalReportSection::class,
                    null,
                    InsightsDefinitions(24),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    AppointmentReportSection::class,
                    null,
                    InsightsDefinitions(25),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // This is the last of eight report sections. Each of the eight topic processors
                // registered above has one section for the same topic.
                b_2(
                    Jd.a_2.e,
                    QuestionnaireReportSection::class,
                    null,
                    InsightsDefinitions(26),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // InsightsDefinitions 27 to 29 go to use cases, so this provider builds use cases
                // as well as processors. The remaining insights use cases move to
                // DefinitionDispatcher below.
                b_2(
                    Jd.a_2.e,
                    InsightsPeriodUseCase::class,
                    null,
                    InsightsDefinitions(27),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    InsightsSummaryUseCase::class,
                    null,
                    InsightsDefinitions(28),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    SeizureTrendUseCase::class,
                    null,
                    InsightsDefinitions(29),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // From here the use cases switch to DefinitionDispatcher starting at 0. Indices 3,
                // 14 and 22 to 27 are taken by the processors and view model registered above.
                b_2(
                    Jd.a_2.e,
                    SeizureCalendarUseCase::class,
                    null,
                    DefinitionDispatcher(0),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // SeizureCalendarUseCase has 0, this entry has 1 and SeizureDayOfWeekUseCase has
                // 2. These three seizure use cases are the only ones that keep consecutive numbers
                // before the gap at 3.
                b_2(
                    Jd.a_2.e,
                    SeizureTimeOfDayUseCase::class,
                    null,
                    DefinitionDispatcher(1),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    SeizureDayOfWeekUseCase::class,
                    null,
                    DefinitionDispatcher(2),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    SeizureTypeBreakdownUseCase::class,
                    null,
                    DefinitionDispatcher(4),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    MedicationAdherenceUseCase::class,
                    null,
                    DefinitionDispatcher(5),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    MedicationChangesUseCase::class,
                    null,
                    DefinitionDispatcher(6),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    SideEffectTrendUseCase::class,
                    null,
                    DefinitionDispatcher(7),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    TriggerBreakdownUseCase::class,
                    null,
                    DefinitionDispatcher(8),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    AuraBreakdownUseCase::class,
                    null,
                    DefinitionDispatcher(9),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    MoodTrendUseCase::class,
                    null,
                    DefinitionDispatcher(10),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    SleepTrendUseCase::class,
                    null,
                    DefinitionDispatcher(11),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    StressTrendUseCase::class,
                    null,
                    DefinitionDispatcher(12),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    JournalTrendUseCase::class,
                    null,
                    DefinitionDispatcher(13),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // AppointmentHistoryUseCase takes 15, just after the processor-held 14. From here
                // the use cases run 15 to 21 without a gap.
                b_2(
                    Jd.a_2.e,
                    AppointmentHistoryUseCase::class,
                    null,
                    DefinitionDispatcher(15),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    QuestionnaireScoreUseCase::class,
                    null,
                    DefinitionDispatcher(16),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    ReportCardUseCase::class,
                    null,
                    DefinitionDispatcher(17),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    ReportExportUseCase::class,
                    null,
                    DefinitionDispatcher(18),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    SeizureFreeDaysUseCase::class,
                    null,
                    DefinitionDispatcher(19),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                b_2(
                    Jd.a_2.e,
                    InsightsFilterUseCase::class,
                    null,
                    DefinitionDispatcher(20),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // InsightsDateProvider is a factory like every other entry here. Each lookup
                // returns a new instance, so two use cases that resolve it do not share one
                // object.
                b_2(
                    Jd.a_2.e,
                    InsightsDateProvider::class,
                    null,
                    DefinitionDispatcher(21),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // Returns Unit after 57 factory registrations and no singletons. Whatever the
                // value of module.a, every entry in this branch reaches module.b.
                return output
            }
            // The logging module is large enough to live in its own method. It takes the same
            // Gd.a_2 argument and returns Unit.
            4 -> return defineLoggingModule(p1)
            // Returns the answer's label, for callers that map an AnswerData list to display text.
            5 -> return (p1 as AnswerData).label
            // Indices 6, 22, 23 and 28 do nothing and return Unit.
            6 -> return output
            // Analytics definitions. AnalyticsEvent, Tracker and AnalyticsTracker are singletons.
            7 -> {
                // Casts before any registration, as in the other module-building branches, so an
                // argument of the wrong type leaves the module unchanged.
                val module = p1 as Gd.a_2
                // AnalyticsEvent is built by DefinitionProvider(6). DefinitionProvider 0 to 4 are
                // used by defineLoggingModule, and 5 does not appear anywhere in this file.
                androidx.navigation.Q_2.e(
                    b_2(
                        Jd.a_2.e,
                        AnalyticsEvent::class,
                        null,
                        DefinitionProvider(6),
                        Kind.Singleton,
                        emptyList()
                    ),
                    module
                ).let { if (module.a) module.c.add(it) }
                // The unnamed Tracker singleton uses ModuleDefinition(9), while the named factory
                // below uses 8. A lookup for Tracker without the TrackerFactory name matches this
                // shared instance.
                androidx.navigation.Q_2.e(
                    b_2(
                        Jd.a_2.e,
                        Tracker::class,
                        null,
                        ModuleDefinition(9),
                        Kind.Singleton,
                        emptyList()
                    ),
                    module
                ).let { if (module.a) module.c.add(it) }
                // ModuleDefinition 8 to 10 belong to this branch and 0 to 5 to the logging view
                // models. Numbers 6 and 7 are not used in this file.
                androidx.navigation.Q_2.e(
                    b_2(
                        Jd.a_2.e,
                        AnalyticsTracker::class,
                        null,
                        ModuleDefinition(10),
                        Kind.Singleton,
                        emptyList()
                    ),
                    module
                ).let { if (module.a) module.c.add(it) }
                // Tracker is registered a second time, as a factory, under its own qualifier so it
                // sits beside the singleton above. Any change to either Tracker entry has to take
                // the other one into account.
                b_2(
                    Jd.a_2.e,
                    Tracker::class,
                    Id.a_2("TrackerFactory"),
                    ModuleDefinition(8),
                    Kind.Factory,
                    emptyList()
                ).let { module.b(Ed.a_2(it, 0)) }
                // Returns Unit after four registrations. The three singletons reach module.c only
                // when module.a is true, while the named factory always reaches module.b.
                return output
            }
            // Turns the enum constant into its lower-case name, e.g. a name "STANDARD" becomes
            // "standard".
            8 -> return (p1 as AccountIdEndpointMode).name.lowercase()
            // Does the same lower-casing as index 8, but for RetryMode constants. Kotlin's
            // lowercase() uses the invariant locale, so the result does not change with the device
            // language.
            9 -> return (p1 as RetryMode).name.lowercase()
            // Always false, because null never equals a string.
            10 -> return null == "ENABLED"
            // Indices 11 and 21 always return true and ignore the argument.
            11 -> return true
            // Reads field b from the S3.b_2 argument and returns the result of i2.c applied to
            // S3.g_2.m and that field. Any other argument type, including null, fails the cast.
            12 -> return i2.c(S3.g_2.m, (p1 as S3.b_2).b)
            // Returns the argument unchanged. The cast is the branch's only effect, so it throws
            // when p1 is not an S3.b_2, and null also fails.
            13 -> return p1 as S3.b_2
            // Every match of l_2.b in the string becomes one space, then outer whitespace is
            // trimmed. This is the per-value transform that index 18 uses.
            14 -> return aws.smithy.kotlin.runtime.auth.awssigning.l_2.b.replace(p1 as String, " ").trim()
            // Index 19 does the same trim. Only leading and trailing characters for which
            // Char.isWhitespace is true are removed, so "  a b  " becomes "a b" and the inner
            // space stays.
            15 -> return (p1 as String).trim()
            // Lower-cases the key and leaves the value untouched. A non-String key throws
            // ClassCastException. Keys that differ only in case become equal after this step.
            16 -> {
                // The cast checks only that p1 is a Map.Entry. The key is checked separately as a
                // String on the next line, and the value is never checked.
                val entry = p1 as Map.Entry<*, *>
                // For example, an entry "Content-Type" mapped to listOf("a") becomes the pair
                // ("content-type", listOf("a")). The value object itself is placed in the pair.
                return Pair((entry.key as String).lowercase(), entry.value)
            }
            // Exposes the pair's first component as a CharSequence. A pair whose first component
            // is not text throws.
            17 -> return (p1 as Pair<*, *>).first as CharSequence
            // The second component is cast to Iterable before the join, and the first is cast to
            // String only afterwards. A pair whose first component is not a String therefore runs
            // the whole transform over its values before it throws.
            18 -> {
                // A null argument or a non-Pair fails this cast before the holder class is
                // touched.
                val pair = p1 as Pair<*, *>
                // read only for the side effect of loading the holder class
                aws.smithy.kotlin.runtime.auth.awssigning.l_2.a
                // Builds "name:value1,value2". Each value passes through the index-14 transform
                // and commas are added with no spaces. For example, a key "k" with values "1" and
                // "2" gives "k:1,2" when the transform leaves them unchanged. An empty value list
                // gives "k:". The second component must be an Iterable of strings or the cast in
                // the transform fails.
                @Suppress("UNCHECKED_CAST")
                val values = (pair.second as Iterable<*>).joinToString(
                    ",",
                    transform = KoinModuleInit(14) as (Any?) -> CharSequence
                )
                // The name and the joined values are separated by a single colon. A name that
                // already contains ':' is not altered, so a name "a:b" with the value "c" gives
                // "a:b:c".
                return (pair.first as String) + ":" + values
            }
            // Trims the string and does nothing else.
            19 -> return (p1 as String).trim()
            20 -> return p1 as String
            21 -> return true
            22 -> return output
            23 -> return output
            // Masks with 0xff so the byte is printed unsigned. A byte of -1 gives "255" rather
            // than "-1", and 127 gives "127".
            24 -> return ((p1 as Byte).toInt() and 0xff).toString()
            // Reads field a from the delay.c_2 argument and wraps it with the constant 19, using
            // the same SwitchResultHandler shape as indices 1 and 26.
            25 -> return SwitchResultHandler((p1 as aws.smithy.kotlin.runtime.retries.delay.c_2).a, 19)
            // Same shape for a delay.h argument, with the constant 20.
            26 -> return SwitchResultHandler((p1 as aws.smithy.kotlin.runtime.retries.delay.h).a, 20)
            // The wrapped value becomes the index of a new instance. A value outside 0 to 28
            // reaches the else branch, which expects a String argument.
            27 -> return KoinModuleInit((p1 as aws.smithy.kotlin.runtime.retries.delay.l_2).a)
            28 -> return output
            else -> {
                // Reached by any index without a branch. A non-String p1 throws here, whatever the
                // index was.
                val string = p1 as String
                return string.toIntOrNull() ?: string.toDouble().toInt()
            }
        }
    }

    /**
     * Logging feature definitions: the entry screens' view models plus the save, get, update,
     * delete and validate use cases for each record type. All are factories except NetworkMonitor.
     * The number passed to each provider selects the constructor body, so each class must keep its
     * own provider and index pair.
     */
    private fun defineLoggingModule(p1: Any?): Any? {
        // The same Gd.a_2 cast as the other module-building branches. A failure here means no
        // logging definition is added.
        val module = p1 as Gd.a_2
        // DefinitionProvider 0 to 4 all appear in this method: two view models on 0 and 3, the two
        // named EnumSelectionViewModel entries on 1 and 2, and the NetworkMonitor singleton on 4.
        b_2(
            Jd.a_2.e,
            SeizureTypeViewModel::class,
            null,
            DefinitionProvider(0),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // The two EnumSelectionViewModel entries share a type and differ only by the string passed
        // to Id.a_2 and by their provider. The strings must stay distinct, and lookups must use
        // the same spelling.
        b_2(
            Jd.a_2.e,
            EnumSelectionViewModel::class,
            Id.a_2("JournalEventReasonEnum"),
            DefinitionProvider(1),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // Both EnumSelectionViewModel entries carry a name, so a lookup for that type without one
        // of the two names matches neither of them.
        b_2(
            Jd.a_2.e,
            EnumSelectionViewModel::class,
            Id.a_2("SideEffectsEnum"),
            DefinitionProvider(2),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // DefinitionDispatcher2 numbering is not in class order. The view models take 28 and 29,
        // while the use cases below take 0 to 27.
        b_2(
            Jd.a_2.e,
            AppointmentViewModel::class,
            null,
            DefinitionDispatcher2(28),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // AuraViewModel takes 29, the last DefinitionDispatcher2 number. All use cases in this
        // method fit below 28.
        b_2(
            Jd.a_2.e,
            AuraViewModel::class,
            null,
            DefinitionDispatcher2(29),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // ModuleDefinition 0 to 5 follow the list order of the six view models from
        // JournalViewModel to SideEffectViewModel. QuestionnaireViewModel breaks the pattern by
        // using DefinitionProvider(3).
        b_2(
            Jd.a_2.e,
            JournalViewModel::class,
            null,
            ModuleDefinition(0),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            MedicationViewModel::class,
            null,
            ModuleDefinition(1),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            SeizureViewModel::class,
            null,
            ModuleDefinition(2),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            SingleMedDoseViewModel::class,
            null,
            ModuleDefinition(3),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            SingleDeviceDoseViewModel::class,
            null,
            ModuleDefinition(4),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            SideEffectViewModel::class,
            null,
            ModuleDefinition(5),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // QuestionnaireViewModel takes DefinitionProvider(3), so moving it next to the other view
        // models' ModuleDefinition run would need a matching ModuleDefinition body rather than
        // just a new number.
        b_2(
            Jd.a_2.e,
            QuestionnaireViewModel::class,
            null,
            DefinitionProvider(3),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // NetworkMonitor is the only singleton in this module, so every logging screen sees one
        // shared instance. It takes the Q_2.e path and is kept only when module.a is true.
        androidx.navigation.Q_2.e(
            b_2(
                Jd.a_2.e,
                NetworkMonitor::class,
                null,
                DefinitionProvider(4),
                Kind.Singleton,
                emptyList()
            ),
            module
        ).let { if (module.a) module.c.add(it) }
        // Provider families are mixed here. SaveAppointmentUseCase uses KoinDefinitionFunction(25)
        // while its sibling appointment use cases use DefinitionDispatcher2, so the provider
        // cannot be inferred from the feature.
        b_2(
            Jd.a_2.e,
            SaveAppointmentUseCase::class,
            null,
            KoinDefinitionFunction(25),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // The appointment use cases are spread across three numbers that are not consecutive:
        // DefinitionDispatcher2 6, 17 and 22. Each of these numbers explains a gap further down in
        // the list.
        b_2(
            Jd.a_2.e,
            DeleteAppointmentUseCase::class,
            null,
            DefinitionDispatcher2(6),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            GetAppointmentUseCase::class,
            null,
            DefinitionDispatcher2(17),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // UpdateAppointmentUseCase at 22 starts the run 22 to 27, which continues with the four
        // aura use cases and then SaveMedDoseUseCase.
        b_2(
            Jd.a_2.e,
            UpdateAppointmentUseCase::class,
            null,
            DefinitionDispatcher2(22),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            SaveAuraUseCase::class,
            null,
            DefinitionDispatcher2(23),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            DeleteAuraUseCase::class,
            null,
            DefinitionDispatcher2(24),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            GetAuraUseCase::class,
            null,
            DefinitionDispatcher2(25),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            UpdateAuraUseCase::class,
            null,
            DefinitionDispatcher2(26),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // SaveMedDoseUseCase uses DefinitionDispatcher2(27), while the other four med-dose use
        // cases use KoinDefinitionFunction 15 to 18. The save path and the rest of that feature
        // therefore come from different providers.
        b_2(
            Jd.a_2.e,
            SaveMedDoseUseCase::class,
            null,
            DefinitionDispatcher2(27),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // From here KoinDefinitionFunction runs 15 to 29 in list order, through the med-dose,
        // side-effect and seizure use cases. The run is broken only where 25 is already held.
        b_2(
            Jd.a_2.e,
            DeleteMedDoseUseCase::class,
            null,
            KoinDefinitionFunction(15),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            GetMedDoseUseCase::class,
            null,
            KoinDefinitionFunction(16),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            UpdateMedDoseUseCase::class,
            null,
            KoinDefinitionFunction(17),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            ValidateMedDoseUseCase::class,
            null,
            KoinDefinitionFunction(18),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // The side-effect use cases (save, delete, get, update and validate) take the consecutive
        // numbers 19 to 23, all on KoinDefinitionFunction.
        b_2(
            Jd.a_2.e,
            SaveSideEffectUseCase::class,
            null,
            KoinDefinitionFunction(19),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            DeleteSideEffectUseCase::class,
            null,
            KoinDefinitionFunction(20),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            GetSideEffectUseCase::class,
            null,
            KoinDefinitionFunction(21),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            UpdateSideEffectUseCase::class,
            null,
            KoinDefinitionFunction(22),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            ValidateSideEffectUseCase::class,
            null,
            KoinDefinitionFunction(23),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // SaveSeizureUseCase at 24 is the last number before the skipped 25.
        b_2(
            Jd.a_2.e,
            SaveSeizureUseCase::class,
            null,
            KoinDefinitionFunction(24),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // KoinDefinitionFunction skips 25 here because that index already builds
        // SaveAppointmentUseCase above.
        b_2(
            Jd.a_2.e,
            DeleteSeizureUseCase::class,
            null,
            KoinDefinitionFunction(26),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            GetSeizureUseCase::class,
            null,
            KoinDefinitionFunction(27),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            UpdateSeizureUseCase::class,
            null,
            KoinDefinitionFunction(28),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // ValidateSeizureUseCase takes 29, the last KoinDefinitionFunction number. Across the home
        // and logging registrations, every number from 0 to 29 appears exactly once.
        b_2(
            Jd.a_2.e,
            ValidateSeizureUseCase::class,
            null,
            KoinDefinitionFunction(29),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // DefinitionDispatcher2 0 to 5 cover the three seizure-type use cases and then three of
        // the device-dose use cases, in list order.
        b_2(
            Jd.a_2.e,
            GetSeizureTypesUseCase::class,
            null,
            DefinitionDispatcher2(0),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            SaveSeizureTypeUseCase::class,
            null,
            DefinitionDispatcher2(1),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            DeleteSeizureTypeUseCase::class,
            null,
            DefinitionDispatcher2(2),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            SaveDeviceDoseUseCase::class,
            null,
            DefinitionDispatcher2(3),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            DeleteDeviceDoseUseCase::class,
            null,
            DefinitionDispatcher2(4),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            GetDeviceDoseUseCase::class,
            null,
            DefinitionDispatcher2(5),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // DefinitionDispatcher2 skips 6 because that index already builds
        // DeleteAppointmentUseCase.
        b_2(
            Jd.a_2.e,
            UpdateDeviceDoseUseCase::class,
            null,
            DefinitionDispatcher2(7),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // The medication use cases take 8 to 12. GetMedicationsUseCase at 12 and
        // GetMedicationUseCase at 10 are separate definitions for separate classes, so each must
        // keep its own entry.
        b_2(
            Jd.a_2.e,
            SaveMedicationUseCase::class,
            null,
            DefinitionDispatcher2(8),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            DeleteMedicationUseCase::class,
            null,
            DefinitionDispatcher2(9),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            GetMedicationUseCase::class,
            null,
            DefinitionDispatcher2(10),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            UpdateMedicationUseCase::class,
            null,
            DefinitionDispatcher2(11),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            GetMedicationsUseCase::class,
            null,
            DefinitionDispatcher2(12),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // The questionnaire use cases take 13 to 16 here and 18, 19 and 21 below.
        // QuestionnaireMapper sits at 20, between the score and submit use cases.
        b_2(
            Jd.a_2.e,
            SaveQuestionnaireUseCase::class,
            null,
            DefinitionDispatcher2(13),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            DeleteQuestionnaireUseCase::class,
            null,
            DefinitionDispatcher2(14),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            GetQuestionnaireUseCase::class,
            null,
            DefinitionDispatcher2(15),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            UpdateQuestionnaireUseCase::class,
            null,
            DefinitionDispatcher2(16),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // 17 is skipped because GetAppointmentUseCase already uses it.
        b_2(
            Jd.a_2.e,
            GetQuestionnairesUseCase::class,
            null,
            DefinitionDispatcher2(18),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        b_2(
            Jd.a_2.e,
            ScoreQuestionnaireUseCase::class,
            null,
            DefinitionDispatcher2(19),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // QuestionnaireMapper comes from app.questionnaire.mapping rather than a feature package,
        // but it is registered here as a factory with DefinitionDispatcher2(20).
        b_2(
            Jd.a_2.e,
            QuestionnaireMapper::class,
            null,
            DefinitionDispatcher2(20),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // This is the last definition in the method. DefinitionDispatcher2 now covers 0 to 29 with
        // each number used once.
        b_2(
            Jd.a_2.e,
            SubmitQuestionnaireUseCase::class,
            null,
            DefinitionDispatcher2(21),
            Kind.Factory,
            emptyList()
        ).let { module.b(Ed.a_2(it, 0)) }
        // Returns Unit after 56 registrations: 55 factories and the NetworkMonitor singleton.
        // Index 4 passes this value straight back to its caller.
        return Unit
    }
}
