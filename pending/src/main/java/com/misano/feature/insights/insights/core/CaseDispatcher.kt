/*
 * Implements one function object that picks a behaviour from the integer fixed at construction and
 * applies it to a single untyped argument. Indexes 0 to 28 each cast the argument to one expected
 * type. Depending on the index, it then reads a value from it (event times, an insight type, a
 * user name), computes a small value, returns an updated copy of a screen state, adds items to a
 * lazy list, or fills a dependency module with definitions. Every other index fills a module with
 * timeline definitions. The index is the only state an instance holds, so one instance can be
 * called any number of times. Each call's argument must match the type its index expects, or the
 * cast fails at runtime.
 */
package com.misano.feature.insights.insights.core

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetValue
import androidx.compose.ui.Modifier
import app.di2.DefinitionDispatcher
import aws.sdk.kotlin.services.s3.serde.g0_2
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.amplifyframework.datastore.generated.model.User
import com.misano.core.ext.localZonedDateTime
import com.misano.epsy.core.ui.designsystem.disableInteraction
import com.misano.feature.ageverification.DefinitionFactory
import com.misano.feature.insights.insights.ui.component.DataSection
import com.misano.feature.logging.seizure.type.SeizureTypeComposables
import com.misano.feature.medication.MedicationDefinitions
import com.misano.feature.medication.medication.MedicationHolder
import com.misano.feature.medication.medication.MedicationViewModel
import com.misano.feature.medication.medication.core.CanAddMedicationUseCase
import com.misano.feature.medication.medication.core.GetCurrentMedicationsUseCase
import com.misano.feature.medication.medicationdetail.core.CanDeleteMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.DeleteMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.EditMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.LoadPreviousMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.MedicationDetailDefaults
import com.misano.feature.medication.medicationdetail.core.SaveMedicationUseCase
import com.misano.feature.medication.medicationdetail.core.StopMedicationUseCase
import com.misano.feature.medication.medicationdetail.view.MedicationDetailViewModel
import com.misano.feature.medicationwidget.MedicationWidgetController
import com.misano.feature.medicationwidget.core.LogMedicationUseCase
import com.misano.feature.medicationwidget.data.WidgetDataRepository
import com.misano.feature.profile.ProfileHostViewModel
import com.misano.feature.profile.ProfileModuleLambda
import com.misano.feature.profile.connections.ConnectionsViewModel
import com.misano.feature.profile.connections.core.ConnectionsDependencies
import com.misano.feature.profile.connections.core.RetrieveActiveUserUseCase
import com.misano.feature.profile.connections.core.RetrieveAvailableUsersUseCase
import com.misano.feature.profile.interests.InterestsViewModel
import com.misano.feature.profile.interests.core.AddInterestUseCase
import com.misano.feature.profile.interests.core.InterestsCoreDependencies
import com.misano.feature.profile.interests.core.RemoveInterestUseCase
import com.misano.feature.profile.logging.LoggingViewModel
import com.misano.feature.profile.logging.core.ActivateUserLoggingUseCase
import com.misano.feature.profile.logging.core.LoggingCoreDependencies
import com.misano.feature.profile.personal.PersonalViewModel
import com.misano.feature.profile.personal.core.PhoneNumberParser
import com.misano.feature.profile.personal.core.UpdateEmailUseCase
import com.misano.feature.profile.personal.core.UpdatePasswordUseCase
import com.misano.feature.profile.personal.core.UpdateUserPhoneNumberUseCase
import com.misano.feature.profile.profile.ProfileViewModel
import com.misano.feature.profile.profile.core.HasUserSetupMedicationUseCase
import com.misano.feature.settings.SettingsModules
import com.misano.feature.settings.dataexport.DataExportViewModel
import com.misano.feature.settings.dataexport.core.DataExportUseCase
import com.misano.feature.settings.daynighttime.ui.DayNightTimeViewModel
import com.misano.feature.settings.deleteaccount.core.DeleteUserUseCase
import com.misano.feature.settings.deleteaccount.core.LogoutUserUseCase
import com.misano.feature.settings.deleteaccount.ui.DeleteAccountViewModel
import com.misano.feature.settings.notifications.ui.NotificationSettingsViewModel
import com.misano.feature.settings.settings.ui.SettingsViewModel
import com.misano.feature.timeline.TimelineDefinitions
import com.misano.feature.timeline.TimelineViewModel
import com.misano.feature.timeline.core.TimelinePreferences
import com.misano.feature.timeline.core.TimelineStateHolder
import com.misano.feature.timeline.day.TimelineDayStateModel
import com.misano.feature.timeline.day.core.DayCardDeps
import com.misano.feature.timeline.day.core.DayExportDeps
import com.misano.feature.timeline.day.core.DayFilterDeps
import com.misano.feature.timeline.day.core.DayLoaderDeps
import com.misano.feature.timeline.day.core.DayRefreshDeps
import com.misano.feature.timeline.day.core.DayUseCaseDeps
import com.misano.feature.timeline.day.core.DayViewModelDeps
import com.misano.feature.timeline.day.core.DayWidgetDeps
import com.misano.feature.timeline.day.core.LogAllMedicationsUseCase
import com.misano.feature.timeline.day.core.ObserveMedicationsUseCase
import com.misano.feature.timeline.day.core.ObserveSeizuresUseCase
import com.misano.feature.timeline.day.core.TimelineEventSource
import com.misano.feature.timeline.month.TimelineMonthStateModel
import com.misano.feature.timeline.month.core.MonthTakenMedsQuery
import com.misano.feature.timeline.month.core.ObserveMonthEventsUseCase
import com.misano.feature.timeline.month.core.ObserveMonthMissedMedsUseCase
import io.michaelrocks.libphonenumber.android.e_2
import koin.dsl.ModuleDeclaration
import koin.registry.ScopeRegistry
import logging.fan.ui.DefinitionEntry
import media.RingtonePlayer
import org.koin.core.definition.Kind.Factory

/**
 * Single-argument function whose behaviour is selected by [caseIndex]:
 * event time selectors, UI state updates and module definition registrations.
 */
class CaseDispatcher(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Branches on caseIndex and returns that branch's last expression. Every branch except case 5
     * uses a non-null `as` cast on p0, so a null or wrongly typed argument throws there. The
     * result type varies by branch: timestamps, a Boolean, a String, an Int, a list, state copies,
     * a Modifier, or Unit for the branches that only act on their argument.
     */
    override fun invoke(p0: Any?): Any? {

        // The when is used as an expression, so its value is the return value. The else branch
        // catches every index outside 0 to 28, negative ones included, rather than failing on an
        // unknown index.
        return when (caseIndex) {
            // Cases 0, 1 and 2 return the event time exactly as getEventAt supplies it, with no
            // conversion. The seizure cases 3 and 4 convert it first, so callers of these three
            // indexes get a different value type from callers of 3 and 4.
            0 -> {
                // Passing any other event type for this index fails with ClassCastException before
                // getEventAt is reached.
                val event = p0 as SideEffectEvent
                event.getEventAt()
            }

            // Same read as case 0, for single-dose implant events.
            1 -> {
                val event = p0 as SingleDoseImplantEvent
                event.getEventAt()
            }

            // Same read as case 0, for single-dose medication events.
            2 -> {
                val event = p0 as SingleDoseMedicationEvent
                event.getEventAt()
            }

            // Seizure times go through toLocalZonedDateTime before being returned, so callers of
            // this index receive the converted value rather than the model's own time value.
            3 -> {
                val event = p0 as SeizureEvent
                toLocalZonedDateTime(event.getEventAt())
            }

            // Identical body to case 3, so both indexes yield the same converted time. They are
            // separate entries, though, so an edit to one branch does not change the other.
            4 -> {
                val event = p0 as SeizureEvent
                toLocalZonedDateTime(event.getEventAt())
            }

            // Returns Unit without reading p0, so any argument, null included, is accepted and
            // nothing is cast or changed.
            5 -> Unit
            6 -> {
                // Reads insightType from the section. The cast requires a DataSection, and the
                // value is returned as is.
                val insightCard = p0 as DataSection
                insightCard.insightType
            }

            // Returns the argument plus one; for example, 4 gives 5. Int addition wraps, so
            // Int.MAX_VALUE gives Int.MIN_VALUE instead of failing.
            7 -> {
                (p0 as Int) + 1
            }

            // Adds exactly two items to the receiving lazy list, the list-item content first and
            // the footer content second, and returns Unit.
            8 -> {
                val x2 = p0 as LazyListScope
                // LazyListScope shows items in the order they are added, so this item appears
                // before the footer added next. Swapping the two calls would move the footer above
                // it.
                x2.item(
                    content = SeizureTypeComposables.listItemLambda
                )
                x2.item(
                    content = SeizureTypeComposables.footerLambda
                )
                // Ends with Unit so the branch's value is Unit, whatever the item calls return.
                Unit
            }

            // Fills the given module with twelve medication definitions: two view models, the
            // medication use cases, MedicationDetailDefaults and MedicationHolder. All of them are
            // of Factory kind and bound to the root scope qualifier.
            9 -> {
                // The cast happens before any definition is built. A non-module argument therefore
                // throws before the module is touched, and the same holds for every module branch
                // below.
                val module = p0 as ModuleDeclaration
                // Each MedicationDefinitions object is created with its own integer and paired
                // with one class. Changing a number changes which MedicationDefinitions instance
                // builds that class, so keep each number with its class when reordering.
                val medicationDefinitions = MedicationDefinitions(13)
                // Every definition in this file passes null as the third argument and an empty
                // list as the last. Kind.Factory, the Koin definition kind, means a new instance
                // is created for each lookup rather than one being shared.
                val bean = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    MedicationDetailViewModel::class,
                    null,
                    medicationDefinitions,
                    Factory,
                    emptyList()
                )
                // Each definition is wrapped in a DefinitionEntry before registration. Every
                // register call in this file passes 0 as the entry's second argument.
                module.register(
                    DefinitionEntry(
                        bean,
                        0
                    )
                )
                // MedicationViewModel takes index 14, directly after the detail view model's 13.
                val medicationDefinitions2 = MedicationDefinitions(14)
                val bean2 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    MedicationViewModel::class,
                    null,
                    medicationDefinitions2,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean2,
                        0
                    )
                )
                // From here the use cases and helpers take indexes 4 through 12 in the order they
                // are registered.
                val medicationDefinitions3 = MedicationDefinitions(4)
                val bean3 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    CanAddMedicationUseCase::class,
                    null,
                    medicationDefinitions3,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean3,
                        0
                    )
                )
                val medicationDefinitions4 = MedicationDefinitions(5)
                val bean4 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    CanDeleteMedicationUseCase::class,
                    null,
                    medicationDefinitions4,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean4,
                        0
                    )
                )
                val medicationDefinitions5 = MedicationDefinitions(6)
                val bean5 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DeleteMedicationUseCase::class,
                    null,
                    medicationDefinitions5,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean5,
                        0
                    )
                )
                val medicationDefinitions6 = MedicationDefinitions(7)
                val bean6 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    MedicationDetailDefaults::class,
                    null,
                    medicationDefinitions6,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean6,
                        0
                    )
                )
                val medicationDefinitions7 = MedicationDefinitions(8)
                val bean7 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    EditMedicationUseCase::class,
                    null,
                    medicationDefinitions7,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean7,
                        0
                    )
                )
                val medicationDefinitions8 = MedicationDefinitions(9)
                val bean8 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    GetCurrentMedicationsUseCase::class,
                    null,
                    medicationDefinitions8,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean8,
                        0
                    )
                )
                val medicationDefinitions9 = MedicationDefinitions(10)
                val bean9 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    LoadPreviousMedicationUseCase::class,
                    null,
                    medicationDefinitions9,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean9,
                        0
                    )
                )
                val medicationDefinitions10 = MedicationDefinitions(11)
                val bean10 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    MedicationHolder::class,
                    null,
                    medicationDefinitions10,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean10,
                        0
                    )
                )
                val medicationDefinitions11 = MedicationDefinitions(12)
                val bean11 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    SaveMedicationUseCase::class,
                    null,
                    medicationDefinitions11,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean11,
                        0
                    )
                )
                // StopMedicationUseCase closes the block with index 3. It is the only index below
                // the 4 to 12 run, so the numbers are not in registration order.
                val medicationDefinitions12 = MedicationDefinitions(3)
                val bean12 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    StopMedicationUseCase::class,
                    null,
                    medicationDefinitions12,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean12,
                        0
                    )
                )
                // The branch's value is Unit; the work is the set of registrations made on the
                // module.
                Unit
            }

            // Returns a copy of the medication list state with viewEvent set to null. The passed
            // state is not modified, so the caller must keep the returned value.
            10 -> {
                val readyState2 = p0 as com.misano.feature.medication.medication.ReadyState2
                readyState2.copy(viewEvent = null)
            }

            11 -> {
                val readyState2 = p0 as com.misano.feature.medication.medication.ReadyState2
                // Stores the MedicationAction object as the viewEvent. This ReadyState2 is the
                // medication list type, not the detail-screen type with the same simple name used
                // in cases 13 to 21.
                readyState2.copy(viewEvent = com.misano.feature.medication.medication.MedicationAction)
            }

            12 -> {
                // Casts and returns the argument unchanged. It throws if the argument is null or
                // not a List, and the element type is not checked, because List<*> accepts any
                // elements.
                p0 as List<*>
            }

            // Cases 13, 15, 17, 18, 20 and 21 all return a detail-state copy with bottomSheetEvent
            // set to null; only the index differs. Other fields, viewEvent included, are carried
            // over unchanged.
            13 -> {
                val readyState2 = p0 as com.misano.feature.medication.medicationdetail.view.ReadyState2
                readyState2.copy(bottomSheetEvent = null)
            }

            // Opens the frequency sheet by storing a ChangeFrequency event built from the current
            // name and the frequency's number.
            14 -> {
                val readyState2 = p0 as com.misano.feature.medication.medicationdetail.view.ReadyState2
                // frequency is read with a plain dot, so the state must hold a non-null frequency.
                // Only its number reaches the sheet event, not the frequency object.
                val frequency = readyState2.frequency.number
                val name = readyState2.name
                // ChangeFrequency takes the name first and the number second, the reverse of the
                // order in which they are read above.
                readyState2.copy(bottomSheetEvent = com.misano.feature.medication.medicationdetail.view.ChangeFrequency(name, frequency))
            }

            15 -> {
                val readyState2 = p0 as com.misano.feature.medication.medicationdetail.view.ReadyState2
                readyState2.copy(bottomSheetEvent = null)
            }

            // Clears viewEvent rather than bottomSheetEvent, so any pending bottom-sheet event
            // stays in place on the returned copy.
            16 -> {
                val readyState2 = p0 as com.misano.feature.medication.medicationdetail.view.ReadyState2
                readyState2.copy(viewEvent = null)
            }

            17 -> {
                val readyState2 = p0 as com.misano.feature.medication.medicationdetail.view.ReadyState2
                readyState2.copy(bottomSheetEvent = null)
            }

            18 -> {
                val readyState2 = p0 as com.misano.feature.medication.medicationdetail.view.ReadyState2
                readyState2.copy(bottomSheetEvent = null)
            }

            // Opens the dosage sheet with the current dosage, the unit to preselect and the list
            // of units to offer.
            19 -> {
                val readyState2 = p0 as com.misano.feature.medication.medicationdetail.view.ReadyState2
                // A state with no unit set falls back to Milligrams, so the sheet always gets a
                // non-null unit. A state whose unit is already set keeps it; for example, a stored
                // non-milligram unit passes through unchanged.
                val dosageUnit = readyState2.dosageUnit ?: com.misano.library.datasource.medication.MedicationUnit.Milligrams
                // MedicationUnit.entries holds every enum constant in declaration order. It is
                // passed through g0_2.k, and that call's result is what the sheet event receives.
                val entries = g0_2.k(com.misano.library.datasource.medication.MedicationUnit.entries)
                val dosage = readyState2.dosage
                // The dosage is passed exactly as stored, with no default applied, unlike the unit
                // above.
                readyState2.copy(bottomSheetEvent = com.misano.feature.medication.medicationdetail.view.ChangeDosage(dosage, dosageUnit, entries))
            }

            20 -> {
                val dosage = p0 as com.misano.feature.medication.medicationdetail.view.ReadyState2
                dosage.copy(bottomSheetEvent = null)
            }

            21 -> {
                val it = p0 as com.misano.feature.medication.medicationdetail.view.ReadyState2
                it.copy(bottomSheetEvent = null)
            }

            22 -> {
                val clickable = p0 as Modifier
                // Returns the Modifier that disableInteraction builds from the given one. Compose
                // modifiers are immutable chains, so the argument itself is not altered.
                disableInteraction(clickable)
            }

            // Fills a module with three widget definitions. WidgetDataRepository and
            // MedicationWidgetController are singletons; LogMedicationUseCase is a factory.
            23 -> {
                val module = p0 as ModuleDeclaration
                val factory1 = DefinitionFactory(15)
                // Singleton definitions take a different route from factory ones. The
                // BeanDefinition and the module are handed to Q_2.e, and the entry it returns is
                // appended to module.entries directly instead of going through register.
                val entry = androidx.navigation.Q_2.e(app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    WidgetDataRepository::class,
                    null,
                    factory1,
                    org.koin.core.definition.Kind.Singleton,
                    emptyList()
                ), module)
                // The singleton entry is added only while module.enabled is true. When the module
                // is disabled, the entry is still built but left out of the module.
                if (module.enabled) {
                    module.entries.add(entry)
                }
                val factory2 = DefinitionFactory(16)
                // The controller's singleton is added after the repository's, using index 16 and
                // the same enabled check.
                val entry2 = androidx.navigation.Q_2.e(app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    MedicationWidgetController::class,
                    null,
                    factory2,
                    org.koin.core.definition.Kind.Singleton,
                    emptyList()
                ), module)
                if (module.enabled) {
                    module.entries.add(entry2)
                }
                // LogMedicationUseCase uses index 14, although it is registered after indexes 15
                // and 16.
                val factory3 = DefinitionFactory(14)
                val bean3 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    LogMedicationUseCase::class,
                    null,
                    factory3,
                    Factory,
                    emptyList()
                )
                // This factory is passed to register instead of through the enabled check used for
                // the two singletons above.
                module.register(
                    DefinitionEntry(
                        bean3,
                        0
                    )
                )
                Unit
            }

            // Fills a module with the profile feature's definitions. Six view models come first,
            // then the single e_2 singleton, then dependency holders and use cases, for nineteen
            // factories in all.
            24 -> {
                val module = p0 as ModuleDeclaration
                val profileModuleLambda1 = ProfileModuleLambda(17)
                // The root qualifier is read once and reused for every definition in this branch.
                // It is the same value the other branches read inline.
                val qualifier = ScopeRegistry.rootScopeQualifier
                val bean = app.di.BeanDefinition(
                    qualifier,
                    ProfileHostViewModel::class,
                    null,
                    profileModuleLambda1,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean,
                        0
                    )
                )
                // The remaining view models take ProfileModuleLambda indexes 18 to 22, following
                // the 17 used for the host view model.
                val profileModuleLambda3 = ProfileModuleLambda(18)
                val bean2 = app.di.BeanDefinition(
                    qualifier,
                    ConnectionsViewModel::class,
                    null,
                    profileModuleLambda3,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean2,
                        0
                    )
                )
                val profileModuleLambda4 = ProfileModuleLambda(19)
                val bean3 = app.di.BeanDefinition(
                    qualifier,
                    InterestsViewModel::class,
                    null,
                    profileModuleLambda4,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean3,
                        0
                    )
                )
                val profileModuleLambda5 = ProfileModuleLambda(20)
                val bean4 = app.di.BeanDefinition(
                    qualifier,
                    LoggingViewModel::class,
                    null,
                    profileModuleLambda5,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean4,
                        0
                    )
                )
                val profileModuleLambda6 = ProfileModuleLambda(21)
                val bean5 = app.di.BeanDefinition(
                    qualifier,
                    PersonalViewModel::class,
                    null,
                    profileModuleLambda6,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean5,
                        0
                    )
                )
                val profileModuleLambda7 = ProfileModuleLambda(22)
                val bean6 = app.di.BeanDefinition(
                    qualifier,
                    ProfileViewModel::class,
                    null,
                    profileModuleLambda7,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(bean6,
                        0))
                // The e_2 definition is built by a DefinitionDispatcher rather than a
                // ProfileModuleLambda. It is the only singleton in this branch.
                val definitionDispatcher = DefinitionDispatcher(10)
                val singleInstanceFactory = androidx.navigation.Q_2.e(app.di.BeanDefinition(
                    qualifier,
                    e_2::class,
                    null,
                    definitionDispatcher,
                    org.koin.core.definition.Kind.Singleton,
                    emptyList()
                ), module)
                // As in case 23, this singleton is appended only while the module is enabled,
                // while every factory in the branch goes through register.
                if (module.enabled) {
                    module.entries.add(singleInstanceFactory)
                }
                // The dependency holders and use cases take ProfileModuleLambda indexes 8 to 16,
                // then wrap back to 4 to 7 for the last four registrations.
                val profileModuleLambda10 = ProfileModuleLambda(8)
                val bean7 = app.di.BeanDefinition(
                    qualifier,
                    LoggingCoreDependencies::class,
                    null,
                    profileModuleLambda10,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean7,
                        0
                    )
                )
                val profileModuleLambda12 = ProfileModuleLambda(9)
                val bean8 = app.di.BeanDefinition(
                    qualifier,
                    InterestsCoreDependencies::class,
                    null,
                    profileModuleLambda12,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean8,
                        0
                    )
                )
                val profileModuleLambda14 = ProfileModuleLambda(10)
                val bean9 = app.di.BeanDefinition(
                    qualifier,
                    ConnectionsDependencies::class,
                    null,
                    profileModuleLambda14,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean9,
                        0
                    )
                )
                val profileModuleLambda16 = ProfileModuleLambda(11)
                val bean10 = app.di.BeanDefinition(
                    qualifier,
                    AddInterestUseCase::class,
                    null,
                    profileModuleLambda16,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean10,
                        0
                    )
                )
                val profileModuleLambda18 = ProfileModuleLambda(12)
                val bean11 = app.di.BeanDefinition(
                    qualifier,
                    ActivateUserLoggingUseCase::class,
                    null,
                    profileModuleLambda18,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean11,
                        0
                    )
                )
                val profileModuleLambda20 = ProfileModuleLambda(13)
                val bean12 = app.di.BeanDefinition(
                    qualifier,
                    HasUserSetupMedicationUseCase::class,
                    null,
                    profileModuleLambda20,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean12,
                        0
                    )
                )
                val profileModuleLambda22 = ProfileModuleLambda(14)
                val bean13 = app.di.BeanDefinition(
                    qualifier,
                    PhoneNumberParser::class,
                    null,
                    profileModuleLambda22,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean13,
                        0
                    )
                )
                val profileModuleLambda24 = ProfileModuleLambda(15)
                val bean14 = app.di.BeanDefinition(
                    qualifier,
                    RemoveInterestUseCase::class,
                    null,
                    profileModuleLambda24,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean14,
                        0
                    )
                )
                val profileModuleLambda26 = ProfileModuleLambda(16)
                val bean15 = app.di.BeanDefinition(
                    qualifier,
                    RetrieveActiveUserUseCase::class,
                    null,
                    profileModuleLambda26,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean15,
                        0
                    )
                )
                // RetrieveAvailableUsersUseCase starts the wrapped run at index 4; indexes 5, 6
                // and 7 follow for the three update use cases.
                val profileModuleLambda28 = ProfileModuleLambda(4)
                val bean16 = app.di.BeanDefinition(
                    qualifier,
                    RetrieveAvailableUsersUseCase::class,
                    null,
                    profileModuleLambda28,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean16,
                        0
                    )
                )
                val profileModuleLambda30 = ProfileModuleLambda(5)
                val bean17 = app.di.BeanDefinition(
                    qualifier,
                    UpdateEmailUseCase::class,
                    null,
                    profileModuleLambda30,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean17,
                        0
                    )
                )
                val profileModuleLambda32 = ProfileModuleLambda(6)
                val bean18 = app.di.BeanDefinition(
                    qualifier,
                    UpdatePasswordUseCase::class,
                    null,
                    profileModuleLambda32,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean18,
                        0
                    )
                )
                val profileModuleLambda34 = ProfileModuleLambda(7)
                val bean19 = app.di.BeanDefinition(
                    qualifier,
                    UpdateUserPhoneNumberUseCase::class,
                    null,
                    profileModuleLambda34,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        bean19,
                        0
                    )
                )
                // The branch's value is Unit; its effect is the twenty definitions added to the
                // module.
                Unit
            }

            25 -> {
                val it2 = p0 as User
                // Returns the user's name exactly as getName supplies it, with no fallback for a
                // missing value.
                it2.getName()
            }

            // Fills a module with nine settings definitions, all factories. DefinitionDispatcher
            // builds DeleteUserUseCase and DeleteAccountViewModel, and SettingsModules builds the
            // rest.
            26 -> {
                val scopedModule = p0 as ModuleDeclaration
                // DefinitionDispatcher uses index 11 here and 12 further down, after the 10 that
                // case 24 uses for e_2, so one class serves both branches.
                val definitionDispatcher = DefinitionDispatcher(11)
                val qualifier = ScopeRegistry.rootScopeQualifier
                val factoryInstanceFactory = app.di.BeanDefinition(
                    qualifier,
                    DeleteUserUseCase::class,
                    null,
                    definitionDispatcher,
                    Factory,
                    emptyList()
                )
                scopedModule.register(DefinitionEntry(factoryInstanceFactory, 0)
                )
                // SettingsModules indexes run 5, 6 and 7, then 8 to 11 after the account view
                // model. The class argument, not the variable name, decides what each definition
                // builds.
                val dataExportUseCase = SettingsModules(5)
                val factoryInstanceFactory2 = app.di.BeanDefinition(
                    qualifier,
                    DataExportUseCase::class,
                    null,
                    dataExportUseCase,
                    Factory,
                    emptyList()
                )
                scopedModule.register(DefinitionEntry(factoryInstanceFactory2, 0)
                )
                val dataExportUseCase2 = SettingsModules(6)
                val factoryInstanceFactory3 = app.di.BeanDefinition(
                    qualifier,
                    LogoutUserUseCase::class,
                    null,
                    dataExportUseCase2,
                    Factory,
                    emptyList()
                )
                scopedModule.register(DefinitionEntry(factoryInstanceFactory3, 0)
                )
                val dataExportUseCase3 = SettingsModules(7)
                // RingtonePlayer is registered with Factory kind, so in Koin each lookup yields a
                // separate player rather than a shared one.
                val factoryInstanceFactory4 = app.di.BeanDefinition(
                    qualifier,
                    RingtonePlayer::class,
                    null,
                    dataExportUseCase3,
                    Factory,
                    emptyList()
                )
                scopedModule.register(
                    DefinitionEntry(
                        factoryInstanceFactory4,
                        0
                    )
                )
                // The account-deletion view model comes from DefinitionDispatcher, the same class
                // that builds DeleteUserUseCase, and not from SettingsModules.
                val definitionFactory = DefinitionDispatcher(12)
                val factoryInstanceFactory5 = app.di.BeanDefinition(
                    qualifier,
                    DeleteAccountViewModel::class,
                    null,
                    definitionFactory,
                    Factory,
                    emptyList()
                )
                scopedModule.register(
                    DefinitionEntry(
                        factoryInstanceFactory5,
                        0
                    )
                )
                // The four remaining view models take SettingsModules indexes 8 to 11 in
                // registration order.
                val dataExportViewModel = SettingsModules(8)
                val factoryInstanceFactory6 = app.di.BeanDefinition(
                    qualifier,
                    DataExportViewModel::class,
                    null,
                    dataExportViewModel,
                    Factory,
                    emptyList()
                )
                scopedModule.register(DefinitionEntry(factoryInstanceFactory6, 0)
                )
                val dayNightTimeViewModel = SettingsModules(9)
                val factoryInstanceFactory7 = app.di.BeanDefinition(
                    qualifier,
                    DayNightTimeViewModel::class,
                    null,
                    dayNightTimeViewModel,
                    Factory,
                    emptyList()
                )
                scopedModule.register(DefinitionEntry(factoryInstanceFactory7, 0)
                )
                val notificationSettingsViewModel = SettingsModules(10)
                val factoryInstanceFactory8 = app.di.BeanDefinition(
                    qualifier,
                    NotificationSettingsViewModel::class,
                    null,
                    notificationSettingsViewModel,
                    Factory,
                    emptyList()
                )
                scopedModule.register(DefinitionEntry(factoryInstanceFactory8, 0)
                )
                val settingsViewModel = SettingsModules(11)
                val factoryInstanceFactory9 = app.di.BeanDefinition(
                    qualifier,
                    SettingsViewModel::class,
                    null,
                    settingsViewModel,
                    Factory,
                    emptyList()
                )
                scopedModule.register(DefinitionEntry(factoryInstanceFactory9, 0)
                )
                Unit
            }

            27 -> {
                val it3 = p0 as SheetValue
                // True for every sheet state except Hidden. For example, Expanded and
                // PartiallyExpanded give true, while Hidden gives false.
                it3 != SheetValue.Hidden
            }

            28 -> {
                // Turns one character into a one-character String; for example, 'x' gives "x".
                val modifier = (p0 as Char).toString()
                modifier
            }

            else -> {
                // Every index outside 0 to 28 lands here, including negatives and anything above
                // 28. It fills a module with eighteen timeline factories, then TimelinePreferences
                // as a singleton, then TimelineViewModel as a factory.
                val module = p0 as ModuleDeclaration
                // DefinitionFactory is the class case 23 uses with 14 to 16. Here it takes 26 to
                // 29 and later 17 to 25, so across both branches each index from 14 to 29 appears
                // once.
                val timelineDayStateModel = DefinitionFactory(26)
                val factoryInstanceFactory = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    TimelineStateHolder::class,
                    null,
                    timelineDayStateModel,
                    Factory,
                    emptyList()
                )
                // TimelineStateHolder is registered first, built by DefinitionFactory index 26.
                module.register(DefinitionEntry(factoryInstanceFactory, 0)
                )
                val definitionFactory = DefinitionFactory(27)
                val factoryInstanceFactory2 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    LogAllMedicationsUseCase::class,
                    null,
                    definitionFactory,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory2, 0)
                )
                val dayUseCaseDeps = DefinitionFactory(28)
                val factoryInstanceFactory3 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DayUseCaseDeps::class,
                    null,
                    dayUseCaseDeps,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory3, 0)
                )
                val module2 = DefinitionFactory(29)
                val factoryInstanceFactory4 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DayLoaderDeps::class,
                    null,
                    module2,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory4, 0)
                )
                // TimelineDefinitions indexes 0 to 4 supply the five definitions between the two
                // DefinitionFactory runs, and indexes 5 and 6 come at the end.
                val module3 = TimelineDefinitions(0)
                val factoryInstanceFactory5 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DayViewModelDeps::class,
                    null,
                    module3,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory5, 0)
                )
                val module4 = TimelineDefinitions(1)
                val factoryInstanceFactory6 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DayCardDeps::class,
                    null,
                    module4,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory6, 0)
                )
                val module5 = TimelineDefinitions(2)
                val factoryInstanceFactory7 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ObserveMedicationsUseCase::class,
                    null,
                    module5,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory7, 0)
                )
                val module6 = TimelineDefinitions(3)
                val factoryInstanceFactory8 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ObserveMonthEventsUseCase::class,
                    null,
                    module6,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory8, 0)
                )
                val module7 = TimelineDefinitions(4)
                val factoryInstanceFactory9 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ObserveMonthMissedMedsUseCase::class,
                    null,
                    module7,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory9, 0)
                )
                // DefinitionFactory resumes at 17, just above the 14 to 16 used in case 23, and
                // runs in order to 25 for the next nine definitions.
                val module8 = DefinitionFactory(17)
                val factoryInstanceFactory10 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    MonthTakenMedsQuery::class,
                    null,
                    module8,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory10, 0)
                )
                val module9 = DefinitionFactory(18)
                val factoryInstanceFactory11 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DayRefreshDeps::class,
                    null,
                    module9,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory11, 0)
                )
                val module10 = DefinitionFactory(19)
                val factoryInstanceFactory12 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ObserveSeizuresUseCase::class,
                    null,
                    module10,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory12, 0)
                )
                val module11 = DefinitionFactory(20)
                val factoryInstanceFactory13 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DayWidgetDeps::class,
                    null,
                    module11,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory13, 0)
                )
                val module12 = DefinitionFactory(21)
                val factoryInstanceFactory14 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DayFilterDeps::class,
                    null,
                    module12,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory14, 0)
                )
                val module13 = DefinitionFactory(22)
                val factoryInstanceFactory15 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    DayExportDeps::class,
                    null,
                    module13,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory15, 0)
                )
                val module14 = DefinitionFactory(23)
                val factoryInstanceFactory16 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    TimelineDayStateModel::class,
                    null,
                    module14,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory16, 0)
                )
                val module15 = DefinitionFactory(24)
                val factoryInstanceFactory17 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    TimelineMonthStateModel::class,
                    null,
                    module15,
                    Factory,
                    emptyList()
                )
                module.register(DefinitionEntry(factoryInstanceFactory17, 0)
                )
                val module16 = DefinitionFactory(25)
                val factoryInstanceFactory18 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    TimelineEventSource::class,
                    null,
                    module16,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        factoryInstanceFactory18,
                        0
                    )
                )
                val timelinePreferences = TimelineDefinitions(5)
                // TimelinePreferences is the only singleton in this branch. It follows the same
                // Q_2.e path and enabled check as the singletons in cases 23 and 24.
                val denseScopedProperties = androidx.navigation.Q_2.e(app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    TimelinePreferences::class,
                    null,
                    timelinePreferences,
                    org.koin.core.definition.Kind.Singleton,
                    emptyList()
                ), module)
                // When the module is disabled, the preferences entry is left out, while
                // TimelineViewModel below is still passed to register.
                if (module.enabled) {
                    module.entries.add(denseScopedProperties)
                }
                // TimelineViewModel is registered last, as a factory, with TimelineDefinitions
                // index 6.
                val remapEntryToExistingProperty2 = TimelineDefinitions(6)
                val remapEntryToExistingProperty3 = app.di.BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    TimelineViewModel::class,
                    null,
                    remapEntryToExistingProperty2,
                    Factory,
                    emptyList()
                )
                module.register(
                    DefinitionEntry(
                        remapEntryToExistingProperty3,
                        0
                    )
                )
                // The branch's value is Unit; its effect is the twenty definitions added to the
                // module.
                Unit
            }
        }
    }
}
