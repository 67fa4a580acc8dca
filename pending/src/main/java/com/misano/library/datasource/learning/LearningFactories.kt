/*
 * Builds one dependency per call. Each LearningFactories instance holds a fixed index, and invoke
 * treats its receiver as a DependencyScope and its parameters as DefinitionParams, then runs the
 * matching branch of a single when. Each branch fetches its constructor arguments from the scope
 * with get, casts them to their concrete types, and returns a new repository, data source, store
 * or helper. Several branches consume types that other branches build; for example, index 1 takes
 * the repositories built by indices 0 and 2, so those types need definitions that the same scope
 * can resolve. LearningModule registers indices 0, 1 and 2 as singletons.
 */
package com.misano.library.datasource.learning

import analytics.AnalyticsTracker
import android.content.Context
import androidx.navigation.Q_2
import buildinfo.BuildConfiguration
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.coroutines.ScopeProvider
import com.misano.core.ext.TimeFormatter
import com.misano.core.preferences.SecurePreferences
import com.misano.epsy.core.amplify.AmplifyComposables
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.library.datasource.learning.api.ContentRecommendationApi
import com.misano.library.datasource.learning.api.ContentServiceApi
import com.misano.library.datasource.mediafiles.MediaFileRepository
import com.misano.library.datasource.medication.MedicationEventQuery
import com.misano.library.datasource.medication.MedicationRepository
import com.misano.library.datasource.medication.plannedmedications.DailyPlannedMedicationsRepository
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationsRepository
import com.misano.library.datasource.questionnaire.QuestionnaireRepository
import com.misano.library.datasource.questionnaire.remote.QuestionnaireRemoteDataSource
import com.misano.library.datasource.settings.DataExportRemoteSource
import com.misano.library.datasource.settings.SettingsPreferences
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.garsavex.IamSessionApi
import com.misano.library.datasource.garsavex.GarsavexRepository
import com.misano.library.datasource.garsavex.GarsavexSessionApi
import com.misano.library.datasource.garsavex.remote.GarsavexRemoteDataSource
import com.misano.library.medreminders.MedRemindersListener
import com.misano.library.medreminders.MedRemindersManager
import com.misano.library.medreminders.ReminderResetStep
import com.misano.library.pushnotifications.NotificationIntents
import com.misano.library.pushnotifications.NotificationPrimer
import com.misano.library.pushnotifications.NotificationScheduler
import com.misano.library.pushnotifications.PushEventBus
import com.misano.library.pushnotifications.PushTokenStore
import com.misano.library.remoteconfig.RemoteConfigController
import com.google.gson.Gson
import deviceinfo.DeviceInfoProvider
import injection.DependencyScope
import interceptor.ApiInterceptor
import interceptor.ApiInterceptorChain
import lambdas.Action2
import garnozo.MedicationInsightCalculator
import parameters.DefinitionParams
import popularmeds.PopularMedsConfig
import profile.ProfileRemoteSource
import profile.ProfileRepository
import questionnairecache.QuestionnaireCache
import resources.ResourceProvider

/** Dependency definition bodies, the one to run being chosen by [index]. */
class LearningFactories(@JvmField val index: Int) : Action2 {

    /**
     * The result is typed Any?, so one Action2 class can serve every definition, and the caller
     * has to cast it to the built type. Every branch first casts receiver to DependencyScope and
     * then casts parameters to DefinitionParams. Either cast throws on a wrong type, and the
     * second also throws when parameters is null. The index is never range-checked, so 26, 27 or a
     * negative value all fall to the else branch and yield a ProfileRepository.
     */
    override fun invoke(receiver: Any?, parameters: Any?): Any? =
        when (index) {
            // ContentFavouritesRepository is built from the ContentServiceApi and the
            // AuthRepository. The parameters appear only in the first lookup, the one for the API.
            // Its "$this$single" label matches its registration as Kind.Singleton in
            // LearningModule.
            0 -> {
                val scope = receiver as DependencyScope
                val api = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", ContentServiceApi::class.java))
                val auth = scope.get(null, null, AuthRepository::class) as AuthRepository
                ContentFavouritesRepository(api as ContentServiceApi, auth)
            }
            // LearningRepository depends on four repositories registered in LearningModule:
            // favourites (index 0 here), ratings (index 2 here), and bookmarks and categories
            // (built by TimelineDefinitions 28 and 29). All four need definitions in the same
            // graph before this branch can finish.
            1 -> {
                val scope = receiver as DependencyScope
                val coroutineScope = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", DefaultCoroutineScope::class.java))
                val context = scope.get(null, null, Context::class)
                val api = scope.get(null, null, ContentRecommendationApi::class)
                val auth = scope.get(null, null, AuthRepository::class)
                val remoteConfig = scope.get(null, null, RemoteConfigController::class)
                val bookmarks = scope.get(null, null, BookmarksRepository::class)
                val ratings = scope.get(null, null, RatingsRepository::class)
                val favourites = scope.get(null, null, ContentFavouritesRepository::class)
                val categories = scope.get(null, null, ContentCategoriesRepository::class) as ContentCategoriesRepository
                // The argument order must follow the constructor: coroutine scope, context,
                // recommendation API, auth, remote config, then the bookmarks, ratings, favourites
                // and categories repositories. Only categories was cast when fetched, while the
                // other eight are cast here, so a wrongly typed binding throws at this call rather
                // than at its lookup.
                LearningRepository(
                    coroutineScope as DefaultCoroutineScope,
                    context as Context,
                    api as ContentRecommendationApi,
                    auth as AuthRepository,
                    remoteConfig as RemoteConfigController,
                    bookmarks as BookmarksRepository,
                    ratings as RatingsRepository,
                    favourites as ContentFavouritesRepository,
                    categories
                )
            }
            // This branch mirrors index 0 for RatingsRepository, with the same two inputs in the
            // same lookup order. The RatingsRepository type it produces is the one index 1 fetches
            // for LearningRepository.
            2 -> {
                val scope = receiver as DependencyScope
                val api = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", ContentServiceApi::class.java))
                val auth = scope.get(null, null, AuthRepository::class) as AuthRepository
                RatingsRepository(api as ContentServiceApi, auth)
            }
            // MediaFileRepository takes context, coroutine scope and data store in that order. The
            // data store is cast as soon as it is fetched; the other two are cast at the
            // constructor call.
            3 -> {
                val scope = receiver as DependencyScope
                val context = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", Context::class.java))
                val coroutineScope = scope.get(null, null, DefaultCoroutineScope::class)
                val dataStore = scope.get(null, null, AmplifyDataStore::class) as AmplifyDataStore
                MediaFileRepository(context as Context, coroutineScope as DefaultCoroutineScope, dataStore)
            }
            4 -> {
                val scope = receiver as DependencyScope
                val timeFormatter = scope.get(null, null,
                    Q_2.u(scope, "\$this\$factory", parameters as DefinitionParams, "it", TimeFormatter::class.java)) as TimeFormatter
                MedicationInsightCalculator()
            }
            // MedicationEventQuery wraps the AmplifyDataStore, and index 6 fetches that type from
            // the scope to build MedicationRepository.
            5 -> {
                val scope = receiver as DependencyScope
                val dataStore = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", AmplifyDataStore::class.java)) as AmplifyDataStore
                MedicationEventQuery(dataStore)
            }
            6 -> {
                val scope = receiver as DependencyScope
                val eventQuery = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", MedicationEventQuery::class.java)) as MedicationEventQuery
                MedicationRepository(eventQuery)
            }
            7 -> {
                val scope = receiver as DependencyScope
                val dataStore = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", AmplifyDataStore::class.java))
                val accessChecker = scope.get(null, null, CaregiverAccessChecker::class)
                val timeFormatter = scope.get(null, null, TimeFormatter::class) as TimeFormatter
                // The TimeFormatter is fetched last but passed first. The constructor order is
                // time formatter, data store, caregiver access checker, which differs from index
                // 8.
                PlannedMedicationsRepository(timeFormatter, dataStore as AmplifyDataStore, accessChecker as CaregiverAccessChecker)
            }
            8 -> {
                val scope = receiver as DependencyScope
                val dataStore = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", AmplifyDataStore::class.java))
                val timeFormatter = scope.get(null, null, TimeFormatter::class) as TimeFormatter
                // DailyPlannedMedicationsRepository takes the data store first and the
                // TimeFormatter second, the reverse of index 7. When editing either branch, the
                // two argument lists cannot be copied across as they are.
                DailyPlannedMedicationsRepository(dataStore as AmplifyDataStore, timeFormatter)
            }
            9 -> {
                val scope = receiver as DependencyScope
                val dataStore = scope.get(null, null,
                    Q_2.u(scope, "\$this\$factory", parameters as DefinitionParams, "it", AmplifyDataStore::class.java))
                val composables = scope.get(null, null, AmplifyComposables::class) as AmplifyComposables
                val amplifyDataStore = dataStore as AmplifyDataStore
                QuestionnaireRemoteDataSource()
            }
            10 -> {
                val scope = receiver as DependencyScope
                val params = parameters as DefinitionParams
                QuestionnaireCache()
            }
            // QuestionnaireRepository takes the data store, the QuestionnaireCache and the
            // QuestionnaireRemoteDataSource, fetched by type. Indices 10 and 9 build instances of
            // those last two types.
            11 -> {
                val scope = receiver as DependencyScope
                val dataStore = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", AmplifyDataStore::class.java))
                val cache = scope.get(null, null, QuestionnaireCache::class)
                val remoteDataSource = scope.get(null, null, QuestionnaireRemoteDataSource::class) as QuestionnaireRemoteDataSource
                QuestionnaireRepository(dataStore as AmplifyDataStore, cache as QuestionnaireCache, remoteDataSource)
            }
            12 -> {
                val scope = receiver as DependencyScope
                val dataStore = scope.get(null, null,
                    Q_2.u(scope, "\$this\$factory", parameters as DefinitionParams, "it", AmplifyDataStore::class.java)) as AmplifyDataStore
                DataExportRemoteSource()
            }
            // SettingsPreferences is built from the Context and SecurePreferences.
            // SecurePreferences is cast when fetched; the Context is cast at the call.
            13 -> {
                val scope = receiver as DependencyScope
                val context = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", Context::class.java))
                val preferences = scope.get(null, null, SecurePreferences::class) as SecurePreferences
                SettingsPreferences(context as Context, preferences)
            }
            // UserRepository needs UserPreferences, the type index 15 builds. Resolving it can
            // therefore also pull in the Context, SecurePreferences and Gson lookups of that
            // branch.
            14 -> {
                val scope = receiver as DependencyScope
                val deviceInfo = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", DeviceInfoProvider::class.java))
                val auth = scope.get(null, null, AuthRepository::class)
                val userPreferences = scope.get(null, null, UserPreferences::class) as UserPreferences
                UserRepository(deviceInfo as DeviceInfoProvider, auth as AuthRepository, userPreferences)
            }
            15 -> {
                val scope = receiver as DependencyScope
                val context = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", Context::class.java))
                val preferences = scope.get(null, null, SecurePreferences::class)
                val gson = scope.get(null, null, Gson::class) as Gson
                // The constructor order is context, secure preferences, Gson, and only Gson was
                // cast when fetched.
                UserPreferences(context as Context, preferences as SecurePreferences, gson)
            }
            // GarsavexRemoteDataSource combines both session APIs with AuthRepository. Index 17
            // consumes it.
            16 -> {
                val scope = receiver as DependencyScope
                val garsavexApi = scope.get(null, null,
                    Q_2.u(scope, "\$this\$factory", parameters as DefinitionParams, "it", GarsavexSessionApi::class.java))
                val iamApi = scope.get(null, null, IamSessionApi::class)
                val auth = scope.get(null, null, AuthRepository::class) as AuthRepository
                GarsavexRemoteDataSource(garsavexApi as GarsavexSessionApi, iamApi as IamSessionApi, auth)
            }
            // GarsavexRepository needs AuthTokenStore and the GarsavexRemoteDataSource from index 16.
            17 -> {
                val scope = receiver as DependencyScope
                val tokenStore = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", AuthTokenStore::class.java))
                val remoteDataSource = scope.get(null, null, GarsavexRemoteDataSource::class) as GarsavexRemoteDataSource
                GarsavexRepository(tokenStore as AuthTokenStore, remoteDataSource)
            }
            // MedRemindersManager receives the coroutine scope, the MedRemindersListener and the
            // ReminderResetStep in that constructor order.
            18 -> {
                val scope = receiver as DependencyScope
                val coroutineScope = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", DefaultCoroutineScope::class.java))
                val listener = scope.get(null, null, MedRemindersListener::class)
                val resetStep = scope.get(null, null, ReminderResetStep::class) as ReminderResetStep
                MedRemindersManager(coroutineScope as DefaultCoroutineScope, listener as MedRemindersListener, resetStep)
            }
            19 -> {
                val scope = receiver as DependencyScope
                // NotificationPrimer here and NotificationIntents at index 20 each take a single
                // dependency, which is cast directly on retrieval under the "$this$factory" label.
                val tracker = scope.get(null, null,
                    Q_2.u(scope, "\$this\$factory", parameters as DefinitionParams, "it", AnalyticsTracker::class.java)) as AnalyticsTracker
                NotificationPrimer(tracker)
            }
            20 -> {
                val scope = receiver as DependencyScope
                val context = scope.get(null, null,
                    Q_2.u(scope, "\$this\$factory", parameters as DefinitionParams, "it", Context::class.java)) as Context
                NotificationIntents(context)
            }
            21 -> {
                val scope = receiver as DependencyScope
                val scopeProvider = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", ScopeProvider::class.java)) as ScopeProvider
                // PushEventBus is constructed from the ScopeProvider alone.
                PushEventBus(scopeProvider)
            }
            22 -> {
                val scope = receiver as DependencyScope
                val dataStore = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", AmplifyDataStore::class.java))
                val scheduler = scope.get(null, null, NotificationScheduler::class)
                val buildConfiguration = scope.get(null, null, BuildConfiguration::class) as BuildConfiguration
                // PushTokenStore takes the data store, the NotificationScheduler and the
                // BuildConfiguration, in the order they were fetched.
                PushTokenStore(dataStore as AmplifyDataStore, scheduler as NotificationScheduler, buildConfiguration)
            }
            23 -> {
                val scope = receiver as DependencyScope
                val remoteConfig = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", RemoteConfigController::class.java))
                val resourceProvider = scope.get(null, null, ResourceProvider::class) as ResourceProvider
                // PopularMedsConfig combines the RemoteConfigController with a ResourceProvider.
                PopularMedsConfig(remoteConfig as RemoteConfigController, resourceProvider)
            }
            24 -> {
                val scope = receiver as DependencyScope
                val context = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", Context::class.java)) as Context
                // ApiInterceptor is built from the Context. Index 25 fetches the ApiInterceptor
                // type and wraps it in an ApiInterceptorChain together with a TimeFormatter.
                ApiInterceptor(context)
            }
            25 -> {
                val scope = receiver as DependencyScope
                val interceptor = scope.get(null, null,
                    Q_2.u(scope, "\$this\$single", parameters as DefinitionParams, "it", ApiInterceptor::class.java))
                val timeFormatter = scope.get(null, null, TimeFormatter::class) as TimeFormatter
                ApiInterceptorChain(interceptor as ApiInterceptor, timeFormatter)
            }
            else -> {
                // This branch is reached by index 26 and by every index outside 0..25, and it
                // builds ProfileRepository from ProfileRemoteSource and Gson. For example,
                // LearningFactories(-1) and LearningFactories(40) both return a ProfileRepository
                // here.
                val scope = receiver as DependencyScope
                val remoteSource = scope.get(null, null,
                    Q_2.u(scope, "\$this\$factory", parameters as DefinitionParams, "it", ProfileRemoteSource::class.java))
                val gson = scope.get(null, null, Gson::class) as Gson
                ProfileRepository(remoteSource as ProfileRemoteSource, gson)
            }
        }
}
