/*
 * Maps an integer index to the construction of one object and takes that object's constructor
 * arguments from a DependencyScope. DefinitionFactory implements Action2, so a caller that holds
 * the scope and a DefinitionParams passes both to invoke, and the when block picks one of 29
 * numbered branches (0 to 28) or the fallback. In each branch that takes arguments, the first
 * argument comes from a Q_2.u call that is handed the params, and each later one comes from a
 * plain class lookup on the same scope. Some branches request types that other branches build,
 * such as LogoutProcessor and NotificationChannelManager, so the result depends on what the scope
 * can supply at call time.
 */
package com.misano.epsy

import android.app.Application
import android.content.Context
import androidx.navigation.Q_2
import androidx.navigation.v
import com.amplifyframework.kotlin.hub.Hub
import com.misano.core.coroutines.CoroutineScopeHolder
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.coroutines.EmptyScopeProvider
import com.misano.core.coroutines.MainCoroutineScope
import com.misano.core.coroutines.ScopeProvider
import com.misano.core.ext.TimeFormatter
import com.misano.core.preferences.AppSettings
import com.misano.core.preferences.NotificationPermissionPreferences
import com.misano.core.preferences.SecurePreferences
import providers.AmplifyConfigHolder
import providers.AmplifyConfigSource
import providers.AppContextProvider
import providers.AppReviewProvider
import providers.DefaultProvider
import providers.NavControllerProvider
import providers.NoOpProvider
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.core.amplify.AmplifyComposables
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.infrastructure.AppDependencies
import com.misano.epsy.infrastructure.SessionManager
import com.misano.epsy.infrastructure.auth.AmplifyAuthImpl
import com.misano.epsy.infrastructure.auth.AuthProxyBinder
import com.misano.epsy.infrastructure.notifications.MedReminderAlarmScheduler
import com.misano.epsy.infrastructure.notifications.MedReminderNotifier
import com.misano.epsy.infrastructure.notifications.NotificationChannelManager
import com.misano.epsy.reactive.MedicationObserver
import com.misano.epsy.reactive.PushAndInsightsHolder
import com.misano.epsy.reactive.UserObserver
import com.misano.epsy.repository.CareplanRepository
import com.misano.epsy.repository.MedicationCarePlanProxyBinder
import com.misano.epsy.ui.learning.core.GetSuggestedArticlesUseCase
import com.misano.epsy.ui.learning.core.GetSuggestedTopicsUseCase
import com.misano.epsy.ui.learning.core.SaveArticleUseCase
import com.misano.epsy.ui.learning.core.SearchArticlesUseCase
import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.misano.feature.appreview.AppReviewPrompter
import com.misano.feature.medicationwidget.MedicationWidgetController
import com.misano.library.crashreport.SentryConfig
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.library.datasource.caregivers.CaregiversLocalDataSource
import com.misano.library.datasource.devices.DevicesRepository
import com.misano.library.datasource.hometasks.HomeTasksLocalDataSource
import com.misano.library.datasource.insights.InsightsNotificationsRepository
import com.misano.library.datasource.learning.BookmarksRepository
import com.misano.library.datasource.learning.ContentFavouritesRepository
import com.misano.library.datasource.learning.LearningRepository
import com.misano.library.datasource.learning.RatingsRepository
import com.misano.library.datasource.medication.MedicationRepository
import com.misano.library.datasource.settings.SettingsPreferences
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.medreminders.MedRemindersListener
import com.misano.library.pushnotifications.PushEventBus
import com.misano.library.pushnotifications.PushTokenStore
import com.misano.library.remoteconfig.RemoteConfigController
import careplan.CareplanSource
import functions.Action2
import injection.DependencyScope
import parameters.DefinitionParams
import analytics.AnalyticsTracker

/**
 * Builds one dependency definition, chosen by [index], from the given scope and parameters.
 */
class DefinitionFactory(private val index: Int) : Action2 {
    /**
     * Both inputs are untyped, and the return value is Any, so the caller must cast the result to
     * the type it expects. The receiver must always be a DependencyScope. params is cast to
     * DefinitionParams only in branches that have constructor arguments, so for indices 3, 9, 22
     * and 25 params can be any value and is ignored.
     */
    override fun invoke(receiver: Any, params: Any): Any {
        // This cast runs before the branch is chosen, so a receiver of the wrong type fails even
        // for the branches that need no dependencies.
        val scope = receiver as DependencyScope
        // index is fixed when the factory is constructed, so one instance always builds the same
        // type. Any value outside 0 to 28 falls to else: for example, index 29 or -1 builds a
        // CareplanSource exactly as index 17 does.
        return when (index) {
            // Branches 10 to 28 and the fallback pass the label "$this$single" to Q_2.u, while
            // branches 0 to 8 pass "$this$factory". Each `as` cast after scope.get fails at
            // runtime if the lookup yields null or an object of another type, and nothing here
            // catches that.
            28 -> AmplifyConfigSource(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", AmplifyConfigProvider::class.java)) as AmplifyConfigProvider)
            // The arguments are passed in the order of the constructor's parameters:
            // DefaultCoroutineScope first (through Q_2.u), then Application, UserRepository and
            // AnalyticsTracker. Reordering them here without changing the constructor breaks
            // compilation.
            27 -> MedReminderAlarmScheduler(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", DefaultCoroutineScope::class.java)) as DefaultCoroutineScope, scope.get(null, null, Application::class) as Application, scope.get(null, null, UserRepository::class) as UserRepository, scope.get(null, null, AnalyticsTracker::class) as AnalyticsTracker)
            // AppReviewProvider is also built by index 4 with the same lookup. The two branches
            // differ only in the label string that is passed to Q_2.u.
            26 -> AppReviewProvider(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", AppReviewPrompter::class.java)) as AppReviewPrompter)
            // Branches 25, 22, 9 and 3 call no-argument constructors and never touch the scope or
            // params.
            25 -> NoOpProvider()
            // This is the only branch that builds a view model. It receives SecurePreferences and
            // AmplifyConfigProvider next to a coroutine scope and the analytics tracker.
            24 -> RestrictedMainViewModel(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", DefaultCoroutineScope::class.java)) as DefaultCoroutineScope, scope.get(null, null, AmplifyConfigProvider::class) as AmplifyConfigProvider, scope.get(null, null, SecurePreferences::class) as SecurePreferences, scope.get(null, null, AnalyticsTracker::class) as AnalyticsTracker)
            23 -> AmplifyConfigHolder(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", AmplifyConfigProvider::class.java)) as AmplifyConfigProvider)
            22 -> DefaultProvider()
            // Which argument goes through Q_2.u depends on its position, not its type. Here
            // AmplifyConfigProvider is first and DefaultCoroutineScope is a plain lookup, which is
            // the reverse of branches 27 and 24.
            21 -> AuthProxyBinder(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", AmplifyConfigProvider::class.java)) as AmplifyConfigProvider, scope.get(null, null, DefaultCoroutineScope::class) as DefaultCoroutineScope, scope.get(null, null, AmplifyAuthImpl::class) as AmplifyAuthImpl, scope.get(null, null, AuthRepository::class) as AuthRepository, scope.get(null, null, DevicesRepository::class) as DevicesRepository)
            // AppDependencies and AppContextProvider (index 19) both take the Context as their
            // first, Q_2.u-resolved argument. AppDependencies also takes the analytics tracker.
            20 -> AppDependencies(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", Context::class.java)) as Context, scope.get(null, null, AnalyticsTracker::class) as AnalyticsTracker)
            19 -> AppContextProvider(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", Context::class.java)) as Context)
            18 -> UserObserver(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", UserRepository::class.java)) as UserRepository, scope.get(null, null, RemoteConfigController::class) as RemoteConfigController, scope.get(null, null, AnalyticsTracker::class) as AnalyticsTracker, scope.get(null, null, SentryConfig::class) as SentryConfig)
            17 -> CareplanSource(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", CareplanRepository::class.java)) as CareplanRepository)
            // PushTokenStore takes a ScopeProvider, the interface requested here, not a concrete
            // coroutine scope.
            16 -> PushTokenStore(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", NotificationPermissionPreferences::class.java)) as NotificationPermissionPreferences, scope.get(null, null, ScopeProvider::class) as ScopeProvider)
            // MedReminderNotifier requests NotificationChannelManager, which is the type that
            // index 14 constructs.
            15 -> MedReminderNotifier(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", NotificationChannelManager::class.java)) as NotificationChannelManager, scope.get(null, null, TimeFormatter::class) as TimeFormatter, scope.get(null, null, AnalyticsTracker::class) as AnalyticsTracker)
            14 -> NotificationChannelManager(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", Context::class.java)) as Context, scope.get(null, null, SettingsPreferences::class) as SettingsPreferences, scope.get(null, null, AnalyticsTracker::class) as AnalyticsTracker)
            13 -> MedicationObserver(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", MedicationRepository::class.java)) as MedicationRepository, scope.get(null, null, MedRemindersListener::class) as MedRemindersListener, scope.get(null, null, UserRepository::class) as UserRepository)
            // LogoutProcessor takes 13 dependencies, listed in constructor order. Most are local
            // stores and repositories (preferences, bookmarks, ratings, favourites, caregivers,
            // home tasks, user data, the Amplify data store). Adding or removing a constructor
            // parameter means editing this lookup list to match.
            12 -> LogoutProcessor(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", Context::class.java)) as Context, scope.get(null, null, MedRemindersListener::class) as MedRemindersListener, scope.get(null, null, SecurePreferences::class) as SecurePreferences, scope.get(null, null, BookmarksRepository::class) as BookmarksRepository, scope.get(null, null, RatingsRepository::class) as RatingsRepository, scope.get(null, null, ContentFavouritesRepository::class) as ContentFavouritesRepository, scope.get(null, null, SessionManager::class) as SessionManager, scope.get(null, null, MedicationWidgetController::class) as MedicationWidgetController, scope.get(null, null, AppSettings::class) as AppSettings, scope.get(null, null, CaregiversLocalDataSource::class) as CaregiversLocalDataSource, scope.get(null, null, HomeTasksLocalDataSource::class) as HomeTasksLocalDataSource, scope.get(null, null, UserPreferences::class) as UserPreferences, scope.get(null, null, AmplifyDataStore::class) as AmplifyDataStore)
            // AmplifyHubHolder requests LogoutProcessor, the type that index 12 constructs,
            // together with the Hub from Amplify's Kotlin hub package and the default coroutine
            // scope.
            11 -> AmplifyHubHolder(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", DefaultCoroutineScope::class.java)) as DefaultCoroutineScope, scope.get(null, null, Hub::class) as Hub, scope.get(null, null, LogoutProcessor::class) as LogoutProcessor)
            10 -> PushAndInsightsHolder(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", PushEventBus::class.java)) as PushEventBus, scope.get(null, null, InsightsNotificationsRepository::class) as InsightsNotificationsRepository)
            9 -> EmptyScopeProvider()
            // CoroutineScopeHolder receives both the main and the default coroutine scopes. This
            // is the first branch, counting down, that passes the "$this$factory" label.
            8 -> CoroutineScopeHolder(scope.get(null, null, Q_2.u(scope, "\$this\$factory", params as DefinitionParams, "it", MainCoroutineScope::class.java)) as MainCoroutineScope, scope.get(null, null, DefaultCoroutineScope::class) as DefaultCoroutineScope)
            // MedicationCarePlanProxyBinder looks up the Context through plain class lookup,
            // unlike branches 20, 19, 14 and 12, which take it through Q_2.u because there it is
            // the first argument.
            7 -> MedicationCarePlanProxyBinder(scope.get(null, null, Q_2.u(scope, "\$this\$factory", params as DefinitionParams, "it", CaregiverAccessChecker::class.java)) as CaregiverAccessChecker, scope.get(null, null, CareplanRepository::class) as CareplanRepository, scope.get(null, null, Context::class) as Context, scope.get(null, null, AmplifyDataStore::class) as AmplifyDataStore)
            // SearchArticlesUseCase and GetSuggestedArticlesUseCase (index 1) take the same pair,
            // LearningRepository then BookmarksRepository. SaveArticleUseCase needs only the
            // bookmarks repository.
            6 -> SearchArticlesUseCase(scope.get(null, null, Q_2.u(scope, "\$this\$factory", params as DefinitionParams, "it", LearningRepository::class.java)) as LearningRepository, scope.get(null, null, BookmarksRepository::class) as BookmarksRepository)
            5 -> SaveArticleUseCase(scope.get(null, null, Q_2.u(scope, "\$this\$factory", params as DefinitionParams, "it", BookmarksRepository::class.java)) as BookmarksRepository)
            4 -> AppReviewProvider(scope.get(null, null, Q_2.u(scope, "\$this\$factory", params as DefinitionParams, "it", AppReviewPrompter::class.java)) as AppReviewPrompter)
            // AmplifyComposables is built with no arguments, so this branch ignores params
            // entirely.
            3 -> AmplifyComposables()
            // GetSuggestedTopicsUseCase depends only on LearningRepository, without bookmarks.
            2 -> GetSuggestedTopicsUseCase(scope.get(null, null, Q_2.u(scope, "\$this\$factory", params as DefinitionParams, "it", LearningRepository::class.java)) as LearningRepository)
            1 -> GetSuggestedArticlesUseCase(scope.get(null, null, Q_2.u(scope, "\$this\$factory", params as DefinitionParams, "it", LearningRepository::class.java)) as LearningRepository, scope.get(null, null, BookmarksRepository::class) as BookmarksRepository)
            // NavControllerProvider takes an object of type v, requested by v::class.java. This is
            // the last numbered branch, and the else that follows repeats branch 17.
            0 -> NavControllerProvider(scope.get(null, null, Q_2.u(scope, "\$this\$factory", params as DefinitionParams, "it", v::class.java)) as v)
            else -> CareplanSource(scope.get(null, null, Q_2.u(scope, "\$this\$single", params as DefinitionParams, "it", CareplanRepository::class.java)) as CareplanRepository)
        }
    }
}
