/*
 * Maps an integer kind to one constructor call, so that a single class supplies the creation logic
 * for 29 numbered dependencies plus a default: the logging screen view models, analytics objects,
 * preference stores, and the age-verification use cases and view models. invoke receives a
 * DependencyScope, fetches each constructor argument from it by class, and returns the new object
 * typed as Any, so the caller has to cast it. Branches depend on each other only through that
 * scope. For example, AnalyticsTracker (kind 10) asks for the AnalyticsEventRepository and
 * TimeFormatter that kinds 8, 9 and 11 build, and the remediation use cases ask for the
 * AgeVerificationPreferences from kind 12. Apart from kind, the class keeps no state, and every
 * invoke constructs a new object, so the single, factory and viewModel lifetimes named in the
 * branch comments depend on how the caller reuses results.
 */
package app.di2

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsConfig
import analytics.AnalyticsTracker
import analyticsevents.AnalyticsEventRepository
import analyticslog.AnalyticsEventLogger
import buildconfig.BuildConfiguration
import fanstate.FanStateProvider
import function.Action2
import inject.DependencyScope
import parameter.DefinitionParams
import app.di3.QuestionnaireSettings
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.TimeFormatter
import com.misano.core.preferences.AgeVerificationPreferences
import com.misano.core.preferences.AppSettings
import com.misano.core.preferences.InsightsPreferences
import com.misano.core.preferences.NotificationPermissionPreferences
import com.misano.core.preferences.SecurePreferences
import com.misano.core.preferences.TutorialPreferences
import com.misano.core.preferences.UiPreferences
import com.misano.feature.ageverification.core.AgeVerificationStore
import com.misano.feature.ageverification.core.CreateGarsavexSessionUseCase
import com.misano.feature.ageverification.core.DataExportUseCase2
import com.misano.feature.ageverification.core.ObserveGarsavexSessionUseCase
import com.misano.feature.ageverification.core.ShouldResumeRemediationUseCase
import com.misano.feature.ageverification.core.UpdateRemediationStatusUseCase
import com.misano.feature.ageverification.data.RemediationRemoteDataSource
import com.misano.feature.ageverification.ui.parentconsent.ParentConsentViewModel
import com.misano.feature.ageverification.ui.parentnotice.ParentNoticeViewModel
import com.misano.feature.ageverification.ui.patientdob.PatientDateOfBirthViewModel
import com.misano.feature.ageverification.ui.patientname.PatientNameViewModel
import com.misano.feature.ageverification.ui.userdob.CoppaRemediationDateOfBirthViewModel
import com.misano.feature.logging.journal.JournalLoggingViewModel
import com.misano.feature.logging.medication.core.CreateMedicationEventUseCase
import com.misano.feature.logging.medication.core.DeleteMedicationEventUseCase
import com.misano.feature.logging.medication.core.EditMedicationEventUseCase
import com.misano.feature.logging.medication.core.GetMedicationEventUseCase
import com.misano.feature.logging.medication.core.GetMedicationUseCase
import com.misano.feature.logging.medication.view.MedicationLoggingViewModel
import com.misano.feature.logging.seizure.core.DeleteSeizureUseCase
import com.misano.feature.logging.seizure.core.InitEditSeizureUseCase
import com.misano.feature.logging.seizure.core.InitNewSeizureUseCase
import com.misano.feature.logging.seizure.core.ObserveMediaFileVideoUseCase
import com.misano.feature.logging.seizure.core.SaveSeizureUseCase
import com.misano.feature.logging.seizure.core.SaveSeizureVideoUseCase
import com.misano.feature.logging.seizure.core.SeizureTimestampFormatter
import com.misano.feature.logging.seizure.ui.SeizureLoggingViewModel
import com.misano.feature.logging.sideeffect.SideEffectLoggingViewModel
import com.misano.feature.logging.sideeffect.core.CreateSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.DefaultSideEffectsUseCase
import com.misano.feature.logging.sideeffect.core.DeleteSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.EditSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.GetSideEffectUseCase
import com.misano.feature.logging.singledevicedose.core.CreateDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.core.DeleteDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.core.EditDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.core.GetDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.SingleDeviceDoseLoggingViewModel
import com.misano.feature.logging.singlemeddose.core.CreateEventUseCase
import com.misano.feature.logging.singlemeddose.core.DeleteEventUseCase
import com.misano.feature.logging.singlemeddose.core.EditEventUseCase
import com.misano.feature.logging.singlemeddose.core.GetDefaultMedsUseCase
import com.misano.feature.logging.singlemeddose.core.GetEventUseCase
import com.misano.feature.logging.singlemeddose.SingleMedDoseLoggingViewModel
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.AmplifyComposables
import com.misano.library.datasource.settings.DataExportRemoteSource
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.garsavex.GarsavexRepository
import com.misano.library.remoteconfig.RemoteConfigController
import com.google.gson.Gson

/** Dependency definitions sharing one class; [kind] selects which instance is built. */
class ModuleDefinition(@JvmField val kind: Int) : Action2<DependencyScope, DefinitionParams, Any> {
    /**
     * Exactly one branch runs on each call, and it returns directly. Each argument is fetched with
     * scope.get, passing null for both leading arguments and giving only the class. Kotlin
     * evaluates arguments left to right, so the lookups happen in the order they are written, and
     * all of them finish before the constructor runs.
     */
    override fun invoke(scope: DependencyScope, params: DefinitionParams): Any {
        // Any kind outside 0 to 28, including negative numbers, falls through to the else branch
        // and builds PatientNameViewModel. A wrong kind number therefore returns an object of the
        // wrong type instead of failing here.
        when (kind) {
            // Takes an AnalyticsTracker, so resolving this view model needs the analytics
            // definitions in kinds 8 to 11 to be resolvable through the same scope.
            0 -> {
                // JournalLoggingViewModel — viewModel { ... }
                return JournalLoggingViewModel(
                    savedStateHandle = scope.get<SavedStateHandle>(null, null, SavedStateHandle::class),
                    analytics = scope.get<AnalyticsTracker>(null, null, AnalyticsTracker::class),
                    scope = scope.get<DefaultCoroutineScope>(null, null, DefaultCoroutineScope::class),
                    userRepository = scope.get<UserRepository>(null, null, UserRepository::class),
                    timeFormatter = scope.get<TimeFormatter>(null, null, TimeFormatter::class)
                )
            }
            // getEventUserCase and createEventUserCase are the constructor's own parameter names.
            // Because the arguments are named, renaming them here without renaming the constructor
            // parameters breaks compilation.
            1 -> {
                // MedicationLoggingViewModel — viewModel { ... }
                return MedicationLoggingViewModel(
                    savedStateHandle = scope.get<SavedStateHandle>(null, null, SavedStateHandle::class),
                    getMedicationUseCase = scope.get<GetMedicationUseCase>(null, null, GetMedicationUseCase::class),
                    getEventUserCase = scope.get<GetMedicationEventUseCase>(null, null, GetMedicationEventUseCase::class),
                    createEventUserCase = scope.get<CreateMedicationEventUseCase>(null, null, CreateMedicationEventUseCase::class),
                    editEventUseCase = scope.get<EditMedicationEventUseCase>(null, null, EditMedicationEventUseCase::class),
                    deleteEventUseCase = scope.get<DeleteMedicationEventUseCase>(null, null, DeleteMedicationEventUseCase::class),
                    timeFormatter = scope.get<TimeFormatter>(null, null, TimeFormatter::class),
                    scope = scope.get<DefaultCoroutineScope>(null, null, DefaultCoroutineScope::class)
                )
            }
            // Of the logging view models, only this one takes Application and
            // RemoteConfigController. It gets SeizureTimestampFormatter instead of the
            // TimeFormatter that kinds 0, 1, 3, 4 and 5 receive, and it gets no
            // DefaultCoroutineScope.
            2 -> {
                // SeizureLoggingViewModel — viewModel { ... }
                return SeizureLoggingViewModel(
                    savedStateHandle = scope.get<SavedStateHandle>(null, null, SavedStateHandle::class),
                    application = scope.get<Application>(null, null, Application::class),
                    remoteConfigController = scope.get<RemoteConfigController>(null, null, RemoteConfigController::class),
                    deleteSeizure = scope.get<DeleteSeizureUseCase>(null, null, DeleteSeizureUseCase::class),
                    initEditSeizure = scope.get<InitEditSeizureUseCase>(null, null, InitEditSeizureUseCase::class),
                    initNewSeizure = scope.get<InitNewSeizureUseCase>(null, null, InitNewSeizureUseCase::class),
                    observeMediaFileVideo = scope.get<ObserveMediaFileVideoUseCase>(null, null, ObserveMediaFileVideoUseCase::class),
                    saveSeizure = scope.get<SaveSeizureUseCase>(null, null, SaveSeizureUseCase::class),
                    saveSeizureVideo = scope.get<SaveSeizureVideoUseCase>(null, null, SaveSeizureVideoUseCase::class),
                    seizureTimestampFormatter = scope.get<SeizureTimestampFormatter>(null, null, SeizureTimestampFormatter::class)
                )
            }
            // Has the same create/edit/get/delete shape as kind 4, plus GetDefaultMedsUseCase. Its
            // four event use cases are the single-med-dose types, not the medication types used in
            // kind 1.
            3 -> {
                // SingleMedDoseLoggingViewModel — viewModel { ... }
                return SingleMedDoseLoggingViewModel(
                    savedStateHandle = scope.get<SavedStateHandle>(null, null, SavedStateHandle::class),
                    getEventUseCase = scope.get<GetEventUseCase>(null, null, GetEventUseCase::class),
                    deleteEventUseCase = scope.get<DeleteEventUseCase>(null, null, DeleteEventUseCase::class),
                    createEventUseCase = scope.get<CreateEventUseCase>(null, null, CreateEventUseCase::class),
                    editEventUseCase = scope.get<EditEventUseCase>(null, null, EditEventUseCase::class),
                    getDefaultMedsUseCase = scope.get<GetDefaultMedsUseCase>(null, null, GetDefaultMedsUseCase::class),
                    scope = scope.get<DefaultCoroutineScope>(null, null, DefaultCoroutineScope::class),
                    userRepository = scope.get<UserRepository>(null, null, UserRepository::class),
                    timeFormatter = scope.get<TimeFormatter>(null, null, TimeFormatter::class)
                )
            }
            // The parameter names match kind 3, but each one expects the DeviceDose use case type.
            // A line copied across from kind 3 therefore fails to compile instead of quietly
            // wiring the wrong use case.
            4 -> {
                // SingleDeviceDoseLoggingViewModel — viewModel { ... }
                return SingleDeviceDoseLoggingViewModel(
                    savedStateHandle = scope.get<SavedStateHandle>(null, null, SavedStateHandle::class),
                    getEventUseCase = scope.get<GetDeviceDoseEventUseCase>(null, null, GetDeviceDoseEventUseCase::class),
                    deleteEventUseCase = scope.get<DeleteDeviceDoseEventUseCase>(null, null, DeleteDeviceDoseEventUseCase::class),
                    createEventUseCase = scope.get<CreateDeviceDoseEventUseCase>(null, null, CreateDeviceDoseEventUseCase::class),
                    editEventUseCase = scope.get<EditDeviceDoseEventUseCase>(null, null, EditDeviceDoseEventUseCase::class),
                    scope = scope.get<DefaultCoroutineScope>(null, null, DefaultCoroutineScope::class),
                    userRepository = scope.get<UserRepository>(null, null, UserRepository::class),
                    timeFormatter = scope.get<TimeFormatter>(null, null, TimeFormatter::class)
                )
            }
            // Unlike kinds 0, 1, 3 and 4, this view model receives no DefaultCoroutineScope. Its
            // read use case is passed under the parameter name getSeizureUseCase.
            5 -> {
                // SideEffectLoggingViewModel — viewModel { ... }
                return SideEffectLoggingViewModel(
                    savedStateHandle = scope.get<SavedStateHandle>(null, null, SavedStateHandle::class),
                    getSeizureUseCase = scope.get<GetSideEffectUseCase>(null, null, GetSideEffectUseCase::class),
                    deleteUseCase = scope.get<DeleteSideEffectUseCase>(null, null, DeleteSideEffectUseCase::class),
                    createUseCase = scope.get<CreateSideEffectUseCase>(null, null, CreateSideEffectUseCase::class),
                    editUseCase = scope.get<EditSideEffectUseCase>(null, null, EditSideEffectUseCase::class),
                    getDefaultSideEffectUseCase = scope.get<DefaultSideEffectsUseCase>(null, null, DefaultSideEffectsUseCase::class),
                    userRepository = scope.get<UserRepository>(null, null, UserRepository::class),
                    timeFormatter = scope.get<TimeFormatter>(null, null, TimeFormatter::class)
                )
            }
            // Its only input is RemoteConfigController, the same class that kinds 2 and 27
            // resolve.
            6 -> {
                // FanStateProvider — viewModel { ... }
                return FanStateProvider(scope.get<RemoteConfigController>(null, null, RemoteConfigController::class))
            }
            7 -> {
                // QuestionnaireSettings — factory { ... }; the resolved configuration is not passed on
                scope.get<BuildConfiguration>(null, null, BuildConfiguration::class)
                return QuestionnaireSettings()
            }
            // Wraps the event logger in the repository that kind 10 then asks for when it builds
            // AnalyticsTracker.
            8 -> {
                return AnalyticsEventRepository(scope.get<AnalyticsEventLogger>(null, null, AnalyticsEventLogger::class))
            }
            // Constructs AnalyticsEventRepository exactly as kind 8 does, so any change to its
            // constructor arguments has to be made in both branches.
            9 -> {
                return AnalyticsEventRepository(scope.get<AnalyticsEventLogger>(null, null, AnalyticsEventLogger::class))
            }
            // The arguments are positional, so their order must follow the constructor: logger,
            // repository, config, formatter. All four types differ, so a swap fails to compile
            // instead of passing wrong values. This branch pulls in kinds 8 or 9 and kind 11
            // through the scope.
            10 -> {
                // AnalyticsTracker — single { ... }
                return AnalyticsTracker(
                    scope.get<AnalyticsEventLogger>(null, null, AnalyticsEventLogger::class),
                    scope.get<AnalyticsEventRepository>(null, null, AnalyticsEventRepository::class),
                    scope.get<AnalyticsConfig>(null, null, AnalyticsConfig::class),
                    scope.get<TimeFormatter>(null, null, TimeFormatter::class)
                )
            }
            // This TimeFormatter, built from Context alone, is resolved by eight other branches:
            // kinds 0, 1, 3, 4, 5, 10, 25 and 28.
            11 -> {
                // Needs nothing from this class except Context, so it can be built before any
                // other branch here.
                return TimeFormatter(scope.get<Context>(null, null, Context::class))
            }
            // Read by the remediation use cases in kinds 22 and 23, which reach it through the
            // scope and not by direct reference.
            12 -> {
                // AgeVerificationPreferences — single { ... }
                return AgeVerificationPreferences(scope.get<Context>(null, null, Context::class))
            }
            // Like kinds 11, 12, 14, 16, 17 and 18, this needs only Context and relies on no other
            // branch in this class.
            13 -> {
                // AppSettings — single { ... }
                return AppSettings(scope.get<Context>(null, null, Context::class))
            }
            14 -> {
                // InsightsPreferences — single { ... }
                return InsightsPreferences(scope.get<Context>(null, null, Context::class))
            }
            // The only preference store here that takes another store. It resolves
            // SecurePreferences from kind 16, so that definition must be resolvable whenever this
            // one is.
            15 -> {
                // NotificationPermissionPreferences — single { ... }
                return NotificationPermissionPreferences(
                    context = scope.get<Context>(null, null, Context::class),
                    securePreferences = scope.get<SecurePreferences>(null, null, SecurePreferences::class)
                )
            }
            // Besides being resolvable on its own, this instance is the one kind 15 passes into
            // NotificationPermissionPreferences.
            16 -> {
                // SecurePreferences — single { ... }
                return SecurePreferences(scope.get<Context>(null, null, Context::class))
            }
            17 -> {
                // TutorialPreferences — single { ... }
                return TutorialPreferences(scope.get<Context>(null, null, Context::class))
            }
            18 -> {
                // UiPreferences — single { ... }
                return UiPreferences(scope.get<Context>(null, null, Context::class))
            }
            // Positional arguments: the repository comes first and the store second. Both types
            // differ, so the compiler catches a swapped order.
            19 -> {
                // CreateGarsavexSessionUseCase — factory { ... }
                return CreateGarsavexSessionUseCase(
                    scope.get<GarsavexRepository>(null, null, GarsavexRepository::class),
                    scope.get<AgeVerificationStore>(null, null, AgeVerificationStore::class)
                )
            }
            // Its single input, DataExportRemoteSource, is not built by any branch in this class
            // and has to come from elsewhere in the scope.
            20 -> {
                // DataExportUseCase2 — factory { ... }
                return DataExportUseCase2(scope.get<DataExportRemoteSource>(null, null, DataExportRemoteSource::class))
            }
            // Same two dependencies and order as kind 19, so changes to the Garsavex inputs usually
            // have to be made in both branches.
            21 -> {
                // ObserveGarsavexSessionUseCase — factory { ... }
                return ObserveGarsavexSessionUseCase(
                    scope.get<GarsavexRepository>(null, null, GarsavexRepository::class),
                    scope.get<AgeVerificationStore>(null, null, AgeVerificationStore::class)
                )
            }
            // Depends only on AgeVerificationPreferences from kind 12, not on
            // AgeVerificationStore, which most of the other age-verification branches use.
            22 -> {
                // ShouldResumeRemediationUseCase — factory { ... }
                return ShouldResumeRemediationUseCase(scope.get<AgeVerificationPreferences>(null, null, AgeVerificationPreferences::class))
            }
            // The widest of the age-verification use cases. It combines kind 12's preferences and
            // kind 24's remote data source with AgeVerificationStore and UserRepository, so
            // resolving it reaches both of those branches.
            23 -> {
                // UpdateRemediationStatusUseCase — factory { ... }
                return UpdateRemediationStatusUseCase(
                    preferences = scope.get<AgeVerificationPreferences>(null, null, AgeVerificationPreferences::class),
                    ageVerificationStore = scope.get<AgeVerificationStore>(null, null, AgeVerificationStore::class),
                    dataSource = scope.get<RemediationRemoteDataSource>(null, null, RemediationRemoteDataSource::class),
                    userRepository = scope.get<UserRepository>(null, null, UserRepository::class)
                )
            }
            24 -> {
                // RemediationRemoteDataSource — factory { ... }; the resolved Amplify dependencies are not passed on
                scope.get<AmplifyDataStore>(null, null, AmplifyDataStore::class)
                scope.get<AmplifyComposables>(null, null, AmplifyComposables::class)
                return RemediationRemoteDataSource()
            }
            // Receives AgeVerificationStore under the parameter name preferences, alongside
            // TimeFormatter from kind 11 and UserRepository.
            25 -> {
                // CoppaRemediationDateOfBirthViewModel — viewModel { ... }
                return CoppaRemediationDateOfBirthViewModel(
                    preferences = scope.get<AgeVerificationStore>(null, null, AgeVerificationStore::class),
                    timeFormatter = scope.get<TimeFormatter>(null, null, TimeFormatter::class),
                    userRepository = scope.get<UserRepository>(null, null, UserRepository::class)
                )
            }
            // Needs only AgeVerificationStore, the same single dependency as the default
            // PatientNameViewModel branch.
            26 -> {
                // ParentConsentViewModel — viewModel { ... }
                return ParentConsentViewModel(verificationStore = scope.get<AgeVerificationStore>(null, null, AgeVerificationStore::class))
            }
            // The only branch here that resolves Gson. It pairs Gson with RemoteConfigController
            // and AgeVerificationStore.
            27 -> {
                // ParentNoticeViewModel — viewModel { ... }
                return ParentNoticeViewModel(
                    remoteConfig = scope.get<RemoteConfigController>(null, null, RemoteConfigController::class),
                    verificationStore = scope.get<AgeVerificationStore>(null, null, AgeVerificationStore::class),
                    gson = scope.get<Gson>(null, null, Gson::class)
                )
            }
            // The last numbered kind; everything after it is handled by the default branch. This
            // view model adds TimeFormatter to the AgeVerificationStore that the other
            // age-verification screens share.
            28 -> {
                // PatientDateOfBirthViewModel — viewModel { ... }
                return PatientDateOfBirthViewModel(
                    verificationStore = scope.get<AgeVerificationStore>(null, null, AgeVerificationStore::class),
                    timeFormatter = scope.get<TimeFormatter>(null, null, TimeFormatter::class)
                )
            }
            else -> {
                // PatientNameViewModel — viewModel { ... }
                return PatientNameViewModel(verificationStore = scope.get<AgeVerificationStore>(null, null, AgeVerificationStore::class))
            }
        }
    }

}
