/*
 * Builds the objects of the home screen and the event-logging features on request from a Koin
 * scope, with one instance of KoinDefinitionFunction per definition. The invoke method picks a
 * branch by factoryIndex, casts its two arguments to the Koin Scope and ParametersHolder, and
 * resolves each constructor dependency by type from that scope. Several branches ask the scope for
 * types that other branches build. The home view model needs most of the home types, the tasks
 * controller needs the tasks factory, and both seizure initialisers need the seizure-types use
 * case. So a lookup can pass through several branches before it returns.
 */
package di

import analytics.AnalyticsTracker
import android.app.Application
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.coroutines.ScopeMarker
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.home.core.HomeAppointmentsUseCase
import com.misano.feature.home.core.HomeArticlesUseCase
import com.misano.feature.home.core.HomeDataSources
import com.misano.feature.home.core.HomeLearningState
import com.misano.feature.home.core.HomeLocalInsightsUseCase
import com.misano.feature.home.core.HomeMedicationSources
import com.misano.feature.home.core.HomeTasksIntentHandler
import com.misano.feature.home.core.HomeUiHolder
import com.misano.feature.home.core.EventsTodayQuery
import com.misano.feature.home.core.LogMedicationUseCase
import com.misano.feature.home.core.WeeklyMedicationsUseCase
import com.misano.feature.home.hometasks.core.HomeTasksController
import com.misano.feature.home.hometasks.core.HomeTasksFactory
import com.misano.feature.home.ui.HomeUiConfig
import com.misano.feature.home.ui.HomeViewModel
import com.misano.feature.insights.insights.provider.LastEventReportProvider
import com.misano.feature.logging.appointment.core.CreateAppointmentUseCase
import com.misano.feature.logging.seizure.core.DeleteSeizureUseCase
import com.misano.feature.logging.seizure.core.GetSeizureTypesUseCase
import com.misano.feature.logging.seizure.core.InitEditSeizureUseCase
import com.misano.feature.logging.seizure.core.InitNewSeizureUseCase
import com.misano.feature.logging.seizure.core.ObserveMediaFileVideoUseCase
import com.misano.feature.logging.sideeffect.core.CreateSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.DefaultSideEffectsUseCase
import com.misano.feature.logging.sideeffect.core.DeleteSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.EditSideEffectUseCase
import com.misano.feature.logging.sideeffect.core.GetSideEffectUseCase
import com.misano.feature.logging.singlemeddose.core.DeleteEventUseCase
import com.misano.feature.logging.singlemeddose.core.EditEventUseCase
import com.misano.feature.logging.singlemeddose.core.GetDefaultMedsUseCase
import com.misano.feature.logging.singlemeddose.core.GetEventUseCase
import com.misano.library.datasource.appointment.AppointmentNotificationRepository
import com.misano.library.datasource.appointment.AppointmentRepository
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.healthdata.HealthConnectManager
import com.misano.library.datasource.hometasks.HomeTasksRepository
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.LearningRepository
import com.misano.library.datasource.mediafiles.MediaFileRepository
import com.misano.library.datasource.medication.plannedmedications.DailyPlannedMedicationsRepository
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationsRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.remoteconfig.RemoteConfigController
import medication.PopularMedsConfig
import navigation.NavigationCoordinator
import network.NetworkMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.PreferenceViewModel
import resources.ResourceProvider
import sync.SyncTracker

/** Koin definitions of the home and logging features, chosen by [factoryIndex]. */
class KoinDefinitionFunction(@JvmField val factoryIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * Each branch casts scopeArg to Scope and paramsArg to ParametersHolder before any lookup. A
     * caller must therefore pass exactly these types, and any other value, including null, ends in
     * an exception before anything is built. Lookups use Koin's get with no qualifier, which
     * resolves by type alone and throws if the scope holds no definition for that type. The result
     * is typed Any?, so the caller must cast it back to the type its index stands for.
     */
    override fun invoke(scopeArg: Any?, paramsArg: Any?): Any? = when (factoryIndex) {
        // Index 0 builds the home data sources. Its HomeTasksController lookup leads to the type
        // that branch 12 builds, and that branch in turn looks up the factory that branch 8
        // builds.
        0 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            HomeDataSources(factoryScope.get<CaregiverAccessChecker>(), factoryScope.get<HomeTasksController>(), factoryScope.get<RemoteConfigController>())
        }

        // Index 1 pairs the daily planned-medication repository with the shared TimeFormatter,
        // which several other branches also resolve.
        1 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            WeeklyMedicationsUseCase(factoryScope.get<DailyPlannedMedicationsRepository>(), factoryScope.get<TimeFormatter>())
        }

        // Index 2 is the only branch that builds a preferences type rather than a home or logging
        // type, and it needs only a ResourceProvider.
        2 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            PreferenceViewModel(factoryScope.get<ResourceProvider>())
        }

        // Index 3 builds the learning state, which branch 14 looks up as a dependency of the home
        // view model.
        3 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            HomeLearningState(factoryScope.get<AnalyticsTracker>(), factoryScope.get<BookmarksRepository>())
        }

        4 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            // The two locals fix the order of the lookups: first the access checker, then the data
            // store, then the formatter inside the call. The constructor takes them in the reverse
            // order, formatter, store, checker, so the arguments must stay in that order even
            // though the lookups run differently.
            val caregiverAccessChecker = factoryScope.get<CaregiverAccessChecker>()
            val amplifyDataStore = factoryScope.get<AmplifyDataStore>()
            EventsTodayQuery(factoryScope.get<TimeFormatter>(), amplifyDataStore, caregiverAccessChecker)
        }

        5 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            // Index 5 resolves five dependencies in the same order the constructor declares them.
            HomeAppointmentsUseCase(
                factoryScope.get<CaregiverAccessChecker>(),
                factoryScope.get<AmplifyDataStore>(),
                factoryScope.get<RemoteConfigController>(),
                factoryScope.get<ResourceProvider>(),
                factoryScope.get<TimeFormatter>()
            )
        }

        // Index 6 builds the articles use case from the bookmarks and learning repositories, the
        // same bookmarks type that branch 3 uses.
        6 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            HomeArticlesUseCase(factoryScope.get<BookmarksRepository>(), factoryScope.get<LearningRepository>(), factoryScope.get<ResourceProvider>())
        }

        // Index 7 needs only the last-event report provider from the insights feature.
        7 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            HomeLocalInsightsUseCase(factoryScope.get<LastEventReportProvider>())
        }

        8 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            // Index 8 builds the home-tasks factory. Branch 12 looks this type up, so the factory
            // must be resolvable from the scope before a HomeTasksController can be built.
            HomeTasksFactory(
                factoryScope.get<AmplifyDataStore>(),
                factoryScope.get<UserRepository>(),
                factoryScope.get<HealthConnectManager>(),
                factoryScope.get<RemoteConfigController>(),
                factoryScope.get<CaregiversRepository>()
            )
        }

        // Index 9 builds the medication-logging use case from the data store, formatter and user
        // repository.
        9 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            LogMedicationUseCase(factoryScope.get<AmplifyDataStore>(), factoryScope.get<TimeFormatter>(), factoryScope.get<UserRepository>())
        }

        // Index 10 builds the medication sources of the home screen, combining planned medications
        // with the caregiver access check and the formatter.
        10 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            HomeMedicationSources(factoryScope.get<PlannedMedicationsRepository>(), factoryScope.get<CaregiverAccessChecker>(), factoryScope.get<TimeFormatter>())
        }

        11 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            // Index 11 wraps the same HomeTasksController type that branch 0 looks up. Every such
            // lookup therefore goes through the chain of branch 12 and then branch 8.
            HomeTasksIntentHandler(factoryScope.get<HomeTasksController>())
        }

        12 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            // Index 12 resolves eight dependencies, including ScopeMarker and SyncTracker, which
            // this class never builds itself and which must come from elsewhere in the scope.
            HomeTasksController(
                factoryScope.get<AnalyticsTracker>(),
                factoryScope.get<ScopeMarker>(),
                factoryScope.get<HomeTasksFactory>(),
                factoryScope.get<HomeTasksRepository>(),
                factoryScope.get<RemoteConfigController>(),
                factoryScope.get<SyncTracker>(),
                factoryScope.get<TimeFormatter>(),
                factoryScope.get<UserRepository>()
            )
        }

        13 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            // Index 13 is the only branch with no scope lookups. It sets uiState to
            // HomeUiConfig.INITIAL before returning, so any holder handed out starts in the
            // initial state rather than an unset one.
            HomeUiHolder().apply { uiState = HomeUiConfig.INITIAL }
        }

        14 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            // Index 14 resolves seventeen dependencies. Eleven of them are types that branches 0,
            // 1, 3 to 7, 9, 10, 11 and 13 of this class build. For example, asking for
            // HomeDataSources runs branch 0, which asks for HomeTasksController and so runs branch
            // 12, which asks for HomeTasksFactory and so runs branch 8. A failed lookup anywhere
            // in such a chain fails the whole view model.
            HomeViewModel(
                factoryScope.get<AnalyticsTracker>(),
                factoryScope.get<CaregiverAccessChecker>(),
                factoryScope.get<Application>(),
                factoryScope.get<HomeArticlesUseCase>(),
                factoryScope.get<HomeLearningState>(),
                factoryScope.get<SyncTracker>(),
                factoryScope.get<EventsTodayQuery>(),
                factoryScope.get<HomeAppointmentsUseCase>(),
                factoryScope.get<HomeLocalInsightsUseCase>(),
                factoryScope.get<LogMedicationUseCase>(),
                factoryScope.get<HomeTasksIntentHandler>(),
                factoryScope.get<HomeDataSources>(),
                factoryScope.get<NavigationCoordinator>(),
                factoryScope.get<HomeMedicationSources>(),
                factoryScope.get<WeeklyMedicationsUseCase>(),
                factoryScope.get<HomeUiHolder>(),
                factoryScope.get<ScopeMarker>()
            )
        }

        // Indexes 15 to 18 build single-dose event use cases. Each needs the data store, and index
        // 17 also needs PopularMedsConfig.
        15 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            DeleteEventUseCase(factoryScope.get<AmplifyDataStore>())
        }

        16 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            EditEventUseCase(factoryScope.get<AmplifyDataStore>())
        }

        17 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            // Index 17 is the only single-dose use case that takes a second dependency.
            GetDefaultMedsUseCase(factoryScope.get<AmplifyDataStore>(), factoryScope.get<PopularMedsConfig>())
        }

        18 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            GetEventUseCase(factoryScope.get<AmplifyDataStore>())
        }

        // Indexes 19 to 23 build side-effect use cases. Only creation also resolves analytics and
        // the formatter, and only the defaults use case also resolves remote config.
        19 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            CreateSideEffectUseCase(factoryScope.get<AnalyticsTracker>(), factoryScope.get<AmplifyDataStore>(), factoryScope.get<TimeFormatter>())
        }

        20 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            DeleteSideEffectUseCase(factoryScope.get<AmplifyDataStore>())
        }

        21 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            EditSideEffectUseCase(factoryScope.get<AmplifyDataStore>())
        }

        22 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            DefaultSideEffectsUseCase(factoryScope.get<AmplifyDataStore>(), factoryScope.get<RemoteConfigController>())
        }

        23 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            GetSideEffectUseCase(factoryScope.get<AmplifyDataStore>())
        }

        24 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            // Index 24 is the only branch that resolves a DefaultCoroutineScope. The other
            // branches that need a coroutine context resolve ScopeMarker instead.
            DeleteSeizureUseCase(factoryScope.get<DefaultCoroutineScope>(), factoryScope.get<AmplifyDataStore>())
        }

        25 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            // Index 25 builds appointment creation from analytics, the two appointment
            // repositories, the user repository and ScopeMarker, in constructor order.
            CreateAppointmentUseCase(
                factoryScope.get<AnalyticsTracker>(),
                factoryScope.get<AppointmentRepository>(),
                factoryScope.get<AppointmentNotificationRepository>(),
                factoryScope.get<UserRepository>(),
                factoryScope.get<ScopeMarker>()
            )
        }

        26 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            // Index 26 builds the seizure-types use case that branches 27 and 28 both look up.
            // Removing or changing it breaks both seizure initialisers.
            GetSeizureTypesUseCase(factoryScope.get<AmplifyDataStore>(), factoryScope.get<CaregiversRepository>(), factoryScope.get<UserRepository>())
        }

        27 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            // This lookup runs before the data-store lookup, whereas branch 28 resolves the data
            // store first. The constructor order is the same in both branches.
            val getSeizureTypesUseCase = factoryScope.get<GetSeizureTypesUseCase>()
            InitEditSeizureUseCase(factoryScope.get<AmplifyDataStore>(), getSeizureTypesUseCase)
        }

        28 -> {
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            InitNewSeizureUseCase(factoryScope.get<AmplifyDataStore>(), factoryScope.get<GetSeizureTypesUseCase>())
        }

        else -> {
            // The else branch catches every index outside 0 to 28, so 29, 100 and -1 all build
            // ObserveMediaFileVideoUseCase. Adding a definition means adding an explicit branch
            // before this one, or the new index will silently produce this type.
            val factoryScope = scopeArg as Scope
            val factoryParams = paramsArg as ParametersHolder
            ObserveMediaFileVideoUseCase(
                factoryScope.get<MediaFileRepository>(),
                factoryScope.get<AmplifyDataStore>(),
                factoryScope.get<AuthRepository>(),
                factoryScope.get<NetworkMonitor>()
            )
        }
    }
}
