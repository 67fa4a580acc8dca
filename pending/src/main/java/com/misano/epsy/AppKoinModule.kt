/*
 * Builds the app's Koin dependency graph in one call. It registers coroutine scopes, stores,
 * session, auth, network, notification and configuration objects as singletons, then use cases and
 * view models as factories. Each singleton definition is built with Dd.b_2 and passed through
 * Q_2.e or Q_2.D, and is added to module.c only when the module flag read from module.a is set.
 * Factory definitions go straight to module.b and never touch module.c. When an instance must also
 * be found under a second type, that type is appended to the definition's `f` list, and the result
 * is put into module.d under a string key built from the type, the qualifier and the definition's
 * `a` value; this alias step has to come after the definition exists.
 */
package com.misano.epsy

import androidx.navigation.Q_2
import app.actions.ActionHandler
import app.di2.EventLogger
import app.sync.AnalyticsTracker
import aws.sdk.kotlin.services.s3.serde.Z_2
import buildconfig.BuildConfiguration
import com.amplifyframework.kotlin.hub.Hub
import com.misano.core.coroutines.CoroutineScopeHolder
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.coroutines.EmptyScopeProvider
import com.misano.core.coroutines.MainCoroutineScope
import com.misano.core.coroutines.ScopeMarker
import com.misano.core.coroutines.ScopeProvider
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.core.amplify.AmplifyComposables
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.infrastructure.AppDependencies
import com.misano.epsy.infrastructure.SessionManager
import com.misano.epsy.infrastructure.auth.AmplifyAuthImpl
import com.misano.epsy.infrastructure.auth.AuthProxyBinder
import com.misano.epsy.infrastructure.notifications.AlarmProcessor
import com.misano.epsy.infrastructure.notifications.MedReminderAlarmScheduler
import com.misano.epsy.infrastructure.notifications.MedReminderNotifier
import com.misano.epsy.infrastructure.notifications.NotificationChannelManager
import com.misano.epsy.network.EpsyApiImpl
import com.misano.epsy.network.RetrofitSerdeProvider
import com.misano.epsy.network.SignerConfigBinding
import com.misano.epsy.reactive.MedicationObserver
import com.misano.epsy.reactive.PushAndInsightsHolder
import com.misano.epsy.reactive.UserObserver
import com.misano.epsy.repository.CareplanRepository
import com.misano.epsy.repository.MedicationCarePlanProxyBinder
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.CaregiverContextHolder
import com.misano.epsy.ui.launch.forgotlogin.ForgotLoginViewModel
import com.misano.epsy.ui.launch.login.LoginViewModel
import com.misano.epsy.ui.learning.core.GetSuggestedArticlesUseCase
import com.misano.epsy.ui.learning.core.GetSuggestedTopicsUseCase
import com.misano.epsy.ui.learning.core.SaveArticleUseCase
import com.misano.epsy.ui.learning.core.SearchArticlesUseCase
import com.misano.epsy.ui.learning.ui.LearningSearchViewModel
import com.misano.epsy.ui.profile.appointments.ProfileAppointmentsViewModel
import com.misano.epsy.ui.profile.medicaldevice.AddMedicalDeviceViewModel
import com.misano.epsy.ui.profile.medicaldevice.ProfileMedicalDevicesViewModel
import com.misano.epsy.ui.profile.seizure.AddSeizureTypeViewModel
import com.misano.epsy.ui.profile.seizure.ProfileSeizuresViewModel
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.LearningViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel
import com.misano.epsy.workers.WorkConstraintsHolder
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.feature.logging.components.SearchPageViewModel
import com.misano.feature.profile.ProfileScreenActions
import com.misano.feature.settings.SettingsDestination
import com.misano.feature.settings.healthconnect.HealthConnectSetupViewModel
import com.misano.feature.timeline.TimelineView
import com.misano.library.crashreport.CrashReportSettings
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.medreminders.MedRemindersListener
import com.misano.library.medreminders.ReminderResetStep
import com.misano.library.pushnotifications.PushTokenStore
import interceptor.RequestInterceptor
import kotlinx.coroutines.A_2
import navigation.NavigationCoordinator
import okhttp3.Authenticator
import org.koin.core.definition.Kind
import preferences.PreferenceStore
import providers.AmplifyConfigHolder
import providers.AmplifyConfigSource
import providers.AppContextProvider
import providers.AppReviewProvider
import providers.ConfigProvider
import providers.DefaultProvider
import providers.NavControllerProvider
import providers.NoOpProvider
import providers.ThemeProvider
import scaffold.BadgeStateHolder
import session.SessionCache
import store.AppStore
import kotlin.reflect.KClass

/**
 * Holds no state of its own. All bindings are produced by the single `invoke` override, so every
 * run of that method registers the same definitions again into whatever module it is given.
 */
class AppKoinModule : Va.k_2 {

    /**
     * Takes the module as an untyped receiver and fills it by side effect. The return value is
     * only `Unit`, so callers learn nothing from it and must inspect the module itself.
     */
    override fun invoke(receiver: Any?): Any? {
        // An unchecked Kotlin `as` cast: a receiver of any other type throws ClassCastException
        // before anything is registered, so a failed call leaves the module untouched.
        val module = receiver as Gd.a_2
        // This named qualifier keeps the scope below apart from the unqualified MainCoroutineScope
        // registered later. Code that asks for the "main" qualifier and code that asks with no
        // qualifier get different definitions.
        val mainQualifier = Id.a_2("main")
        // The lambda object passed as the definition body. It is built here so the same reference
        // is handed to Dd.b_2 just below.
        val mainScopeDefinitionLambda = KoinModuleDefinitions(8)
        // Koin's Singleton kind: one instance is created and then shared by every lookup of this
        // definition, unlike the Factory kind used further down.
        val singleton = Kind.Singleton
        // Starts empty for every definition. Extra types are only added afterwards by reassigning
        // the definition's `f` list, never through this shared value.
        val secondaryTypes = emptyList<KClass<*>>()
        // Taken once and reused as the scope argument for every definition up to AmplifyAuthImpl.
        // From AmplifyConfigProvider onward the scope argument is Z_2.a() instead.
        val rootScope = Jd.a_2.e
        // The wrapped result is kept because its `a` field is needed just below to attach the A_2
        // alias and build the lookup key.
        val mainScope = Q_2.e(Dd.b_2(rootScope, MainCoroutineScope::class, mainQualifier, mainScopeDefinitionLambda, singleton, secondaryTypes), module)
        // Read once and reused for the blocks that follow. From AmplifyConfigProvider onward the
        // code calls module.a() at each registration instead.
        val createdAtStart = module.a
        // Only singletons are put into module.c. A false flag skips this, but the definition is
        // still indexed by the steps below.
        if (createdAtStart) {
            module.c.add(mainScope)
        }
        // Add A_2 as a secondary type and index the instance under "<type>:<qualifier>:<scope>".
        val mainScopeDefinition = mainScope.a
        // Kotlin's `+` on a list creates a new list with A_2 at the end, and the field is
        // reassigned to it. Leaving out the reassignment would leave `f` without A_2.
        mainScopeDefinition.f = mainScopeDefinition.f + A_2::class
        val mainScopeQualifier = mainScopeDefinition.c
        // The key is built in three parts: whatever Q_2.C writes for the A_2 type followed by ':',
        // then the qualifier value, then ':' and the definition's `a`. For this block the middle
        // part is the text "main".
        val mainScopeKey = StringBuilder()
        Q_2.C(A_2::class, mainScopeKey, ':')
        // The `?.a ?: ""` guard covers definitions without a qualifier. A null qualifier leaves
        // the middle part empty but keeps both separators, so the key keeps its three-part shape.
        val mainScopeMapping = mainScopeKey.append(mainScopeQualifier?.a ?: "").append(':').append(mainScopeDefinition.a).toString()
        val mappings = module.d
        // Puts the same wrapped definition that was created above into the shared index under the
        // alias key. Both the primary binding and this alias therefore resolve to one shared
        // instance.
        mappings.put(mainScopeMapping, mainScope)

        // Same pattern as the "main" block, with the "io" qualifier and the DefaultCoroutineScope
        // type. A lookup of A_2 with qualifier "io" differs from the "main" lookup only in the
        // middle part of the key.
        val ioQualifier = Id.a_2("io")
        val ioScopeDefinitionLambda = KoinModuleDefinitions(14)
        // Reuses `singleton`, `rootScope` and the empty `secondaryTypes`; only the type, the
        // qualifier and the lambda change from the block above.
        val ioScope = Q_2.e(Dd.b_2(rootScope, DefaultCoroutineScope::class, ioQualifier, ioScopeDefinitionLambda, singleton, secondaryTypes), module)
        if (createdAtStart) {
            module.c.add(ioScope)
        }
        // Add A_2 as a secondary type and index the instance under it.
        val ioScopeDefinition = ioScope.a
        // Reassigns `f` exactly as in the "main" block; without it the io definition would carry
        // no A_2 entry.
        ioScopeDefinition.f = ioScopeDefinition.f + A_2::class
        val ioScopeQualifier = ioScopeDefinition.c
        val ioScopeKey = StringBuilder()
        Q_2.C(A_2::class, ioScopeKey, ':')
        val ioScopeMapping = ioScopeKey.append(ioScopeQualifier?.a ?: "").append(':').append(ioScopeDefinition.a).toString()
        // Uses the same `mappings` reference taken from module.d above, so both qualified A_2
        // aliases end up in one index.
        mappings.put(ioScopeMapping, ioScope)

        // Unqualified MainCoroutineScope, separate from the "main" one above. A lookup without a
        // qualifier lands here, so the two are different singletons.
        val mainCoroutineScope = Q_2.e(Dd.b_2(rootScope, MainCoroutineScope::class, null, KoinModuleDefinitions(0), singleton, secondaryTypes), module)
        if (createdAtStart) {
            module.c.add(mainCoroutineScope)
        }
        // Unqualified counterpart of the "io" DefaultCoroutineScope, registered the same way and
        // also without an alias.
        val defaultCoroutineScope = Q_2.e(Dd.b_2(rootScope, DefaultCoroutineScope::class, null, KoinModuleDefinitions(1), singleton, secondaryTypes), module)
        if (createdAtStart) {
            module.c.add(defaultCoroutineScope)
        }
        // From here to NavigationCoordinator, each block only creates a singleton and adds it to
        // module.c when the flag is set; none of them receives an extra type.
        val amplifyDataStore = Q_2.e(Dd.b_2(rootScope, AmplifyDataStore::class, null, KoinModuleDefinitions(2), singleton, secondaryTypes), module)
        if (createdAtStart) {
            module.c.add(amplifyDataStore)
        }
        val appStore = Q_2.e(Dd.b_2(rootScope, AppStore::class, null, KoinModuleDefinitions(3), singleton, secondaryTypes), module)
        if (createdAtStart) {
            module.c.add(appStore)
        }
        // Registered as a singleton, so every consumer that resolves SessionManager shares the one
        // instance it creates.
        val sessionManager = Q_2.e(Dd.b_2(rootScope, SessionManager::class, null, KoinModuleDefinitions(4), singleton, secondaryTypes), module)
        if (createdAtStart) {
            module.c.add(sessionManager)
        }
        val badgeStateHolder = Q_2.e(Dd.b_2(rootScope, BadgeStateHolder::class, null, KoinModuleDefinitions(5), singleton, secondaryTypes), module)
        if (createdAtStart) {
            module.c.add(badgeStateHolder)
        }
        val configProvider = Q_2.e(Dd.b_2(rootScope, ConfigProvider::class, null, KoinModuleDefinitions(6), singleton, secondaryTypes), module)
        if (createdAtStart) {
            module.c.add(configProvider)
        }
        // Amplify's Hub gets a singleton definition like the app's own types, so consumers receive
        // it through the graph.
        val hub = Q_2.e(Dd.b_2(rootScope, Hub::class, null, KoinModuleDefinitions(7), singleton, secondaryTypes), module)
        if (createdAtStart) {
            module.c.add(hub)
        }
        // The lambda object numbered 8 was used above for the "main" scope, so this block goes on
        // with 9.
        val navigationCoordinator = Q_2.e(Dd.b_2(rootScope, NavigationCoordinator::class, null, KoinModuleDefinitions(9), singleton, secondaryTypes), module)
        if (createdAtStart) {
            module.c.add(navigationCoordinator)
        }

        // Koin's Factory kind: every lookup runs the definition lambda again and gets a new
        // instance. None of the factory blocks below touches module.c.
        val factory = Kind.Factory
        val authenticatorDefinition = Dd.b_2(rootScope, Authenticator::class, null, KoinModuleDefinitions(10), factory, secondaryTypes)
        // The factory is registered through module.b with the result of Ed.a_2, and no wrapped
        // result is kept because this binding gets no alias.
        module.b(Ed.a_2(authenticatorDefinition, 0))
        val signerConfigBindingDefinition = Dd.b_2(rootScope, SignerConfigBinding::class, null, KoinModuleDefinitions(11), factory, secondaryTypes)
        // Same shape as the Authenticator registration, with SignerConfigBinding as the type.
        module.b(Ed.a_2(signerConfigBindingDefinition, 0))
        val workConstraintsHolderDefinition = Dd.b_2(rootScope, WorkConstraintsHolder::class, null, KoinModuleDefinitions(12), factory, secondaryTypes)
        // Last factory of the first group. Registration then returns to singletons with
        // AppDependencies.
        module.b(Ed.a_2(workConstraintsHolderDefinition, 0))

        // This singleton's lambda comes from DefinitionFactory rather than KoinModuleDefinitions,
        // but it is registered with the same steps.
        val appDependencies = Q_2.e(Dd.b_2(rootScope, AppDependencies::class, null, DefinitionFactory(20), singleton, secondaryTypes), module)
        if (createdAtStart) {
            module.c.add(appDependencies)
        }
        // AlarmProcessor and AmplifyAuthImpl use DependencyModuleFactory lambdas but are still
        // scoped with `rootScope` and still checked against the cached flag.
        val alarmProcessor = Q_2.e(Dd.b_2(rootScope, AlarmProcessor::class, null, DependencyModuleFactory(1), singleton, secondaryTypes), module)
        if (createdAtStart) {
            module.c.add(alarmProcessor)
        }
        val amplifyAuth = Q_2.e(Dd.b_2(rootScope, AmplifyAuthImpl::class, null, DependencyModuleFactory(2), singleton, secondaryTypes), module)
        if (createdAtStart) {
            // Passes the wrapped definition to module.c as a call, where the earlier blocks call
            // `add` on it.
            module.c(amplifyAuth)
        }

        // From here the scope comes from Z_2.a(), a fresh empty list replaces `secondaryTypes`,
        // and the wrapping goes through Q_2.D rather than Q_2.e.
        val amplifyConfigProvider = Q_2.D(Dd.b_2(Z_2.a(), AmplifyConfigProvider::class, null, DependencyModuleFactory(3), singleton, emptyList()), module)
        // The flag is read through module.a() on every registration from here on, instead of the
        // `createdAtStart` value cached above.
        if (module.a()) {
            module.c(amplifyConfigProvider)
        }
        val caregiverContextHolder = Q_2.D(Dd.b_2(Z_2.a(), CaregiverContextHolder::class, null, DependencyModuleFactory(4), singleton, emptyList()), module)
        if (module.a()) {
            module.c(caregiverContextHolder)
        }
        val careplanRepository = Q_2.D(Dd.b_2(Z_2.a(), CareplanRepository::class, null, DependencyModuleFactory(5), singleton, emptyList()), module)
        if (module.a()) {
            module.c(careplanRepository)
        }
        // RestrictedMainViewModel is registered here as a singleton, so the view model is shared
        // rather than created per screen.
        val restrictedMainViewModel = Q_2.D(Dd.b_2(Z_2.a(), RestrictedMainViewModel::class, null, DependencyModuleFactory(6), singleton, emptyList()), module)
        if (module.a()) {
            module.c(restrictedMainViewModel)
        }
        val epsyApi = Q_2.D(Dd.b_2(Z_2.a(), EpsyApiImpl::class, null, DependencyModuleFactory(7), singleton, emptyList()), module)
        if (module.a()) {
            module.c(epsyApi)
        }
        val retrofitSerdeProvider = Q_2.D(Dd.b_2(Z_2.a(), RetrofitSerdeProvider::class, null, DependencyModuleFactory(8), singleton, emptyList()), module)
        if (module.a()) {
            module.c(retrofitSerdeProvider)
        }
        // From PushAndInsightsHolder onward the lambdas come from DefinitionFactory, with
        // arguments counted upward from 10.
        val pushAndInsightsHolder = Q_2.D(Dd.b_2(Z_2.a(), PushAndInsightsHolder::class, null, DefinitionFactory(10), singleton, emptyList()), module)
        if (module.a()) {
            module.c(pushAndInsightsHolder)
        }
        val amplifyHubHolder = Q_2.D(Dd.b_2(Z_2.a(), AmplifyHubHolder::class, null, DefinitionFactory(11), singleton, emptyList()), module)
        if (module.a()) {
            module.c(amplifyHubHolder)
        }
        val logoutProcessor = Q_2.D(Dd.b_2(Z_2.a(), LogoutProcessor::class, null, DefinitionFactory(12), singleton, emptyList()), module)
        if (module.a()) {
            module.c(logoutProcessor)
        }
        val medicationObserver = Q_2.D(Dd.b_2(Z_2.a(), MedicationObserver::class, null, DefinitionFactory(13), singleton, emptyList()), module)
        if (module.a()) {
            module.c(medicationObserver)
        }
        val notificationChannelManager = Q_2.D(Dd.b_2(Z_2.a(), NotificationChannelManager::class, null, DefinitionFactory(14), singleton, emptyList()), module)
        if (module.a()) {
            module.c(notificationChannelManager)
        }
        val medReminderNotifier = Q_2.D(Dd.b_2(Z_2.a(), MedReminderNotifier::class, null, DefinitionFactory(15), singleton, emptyList()), module)
        if (module.a()) {
            module.c(medReminderNotifier)
        }
        val pushTokenStore = Q_2.D(Dd.b_2(Z_2.a(), PushTokenStore::class, null, DefinitionFactory(16), singleton, emptyList()), module)
        if (module.a()) {
            module.c(pushTokenStore)
        }
        val preferenceStore = Q_2.D(Dd.b_2(Z_2.a(), PreferenceStore::class, null, DefinitionFactory(17), singleton, emptyList()), module)
        if (module.a()) {
            module.c(preferenceStore)
        }
        val userObserver = Q_2.D(Dd.b_2(Z_2.a(), UserObserver::class, null, DefinitionFactory(18), singleton, emptyList()), module)
        if (module.a()) {
            module.c(userObserver)
        }

        // The first singleton in this stretch that also gets an alias, using the same steps as the
        // A_2 blocks.
        val appContextProvider = Q_2.D(Dd.b_2(Z_2.a(), AppContextProvider::class, null, DefinitionFactory(19), singleton, emptyList()), module)
        if (module.a()) {
            module.c(appContextProvider)
        }
        // Also register under SessionCache.
        val appContextProviderDefinition = appContextProvider.a
        // Adds SessionCache to the secondary types, so a lookup of SessionCache reaches the
        // AppContextProvider singleton and does not create a second object.
        appContextProviderDefinition.f = appContextProviderDefinition.f + SessionCache::class
        val appContextProviderQualifier = appContextProviderDefinition.c
        val appContextProviderKey = StringBuilder()
        Q_2.C(SessionCache::class, appContextProviderKey, ':')
        // This definition has a null qualifier, so the key is the SessionCache part from Q_2.C, an
        // empty middle part, ':' and the definition's `a`.
        val appContextProviderMapping = appContextProviderKey.append(appContextProviderQualifier?.a ?: "").append(':').append(appContextProviderDefinition.a).toString()
        // Without this put, SessionCache would appear only in the `f` list and have no key of its
        // own in module.d.
        mappings.put(appContextProviderMapping, appContextProvider)

        val authProxyBinder = Q_2.D(Dd.b_2(Z_2.a(), AuthProxyBinder::class, null, DefinitionFactory(21), singleton, emptyList()), module)
        if (module.a()) {
            module.c(authProxyBinder)
        }
        // Also register under AuthTokenStore.
        val authProxyBinderDefinition = authProxyBinder.a
        // Binds AuthProxyBinder under AuthTokenStore too, so a request for the token store type
        // gets this same singleton.
        authProxyBinderDefinition.f = authProxyBinderDefinition.f + AuthTokenStore::class
        val authProxyBinderQualifier = authProxyBinderDefinition.c
        val authProxyBinderKey = StringBuilder()
        Q_2.C(AuthTokenStore::class, authProxyBinderKey, ':')
        // Key is the AuthTokenStore part, the empty middle part from the null qualifier, ':' and
        // `a`.
        val authProxyBinderMapping = authProxyBinderKey.append(authProxyBinderQualifier?.a ?: "").append(':').append(authProxyBinderDefinition.a).toString()
        mappings.put(authProxyBinderMapping, authProxyBinder)

        val defaultProvider = Q_2.D(Dd.b_2(Z_2.a(), DefaultProvider::class, null, DefinitionFactory(22), singleton, emptyList()), module)
        if (module.a()) {
            module.c(defaultProvider)
        }
        // Also register under BuildConfiguration.
        val defaultProviderDefinition = defaultProvider.a
        // BuildConfiguration consumers receive the DefaultProvider singleton through this alias.
        defaultProviderDefinition.f = defaultProviderDefinition.f + BuildConfiguration::class
        val defaultProviderQualifier = defaultProviderDefinition.c
        val defaultProviderKey = StringBuilder()
        Q_2.C(BuildConfiguration::class, defaultProviderKey, ':')
        val defaultProviderMapping = defaultProviderKey.append(defaultProviderQualifier?.a ?: "").append(':').append(defaultProviderDefinition.a).toString()
        mappings.put(defaultProviderMapping, defaultProvider)

        val amplifyConfigHolder = Q_2.D(Dd.b_2(Z_2.a(), AmplifyConfigHolder::class, null, DefinitionFactory(23), singleton, emptyList()), module)
        if (module.a()) {
            module.c(amplifyConfigHolder)
        }
        // Also register under CrashReportSettings.
        val amplifyConfigHolderDefinition = amplifyConfigHolder.a
        // A lookup of CrashReportSettings resolves to the AmplifyConfigHolder singleton.
        amplifyConfigHolderDefinition.f = amplifyConfigHolderDefinition.f + CrashReportSettings::class
        val amplifyConfigHolderQualifier = amplifyConfigHolderDefinition.c
        val amplifyConfigHolderKey = StringBuilder()
        Q_2.C(CrashReportSettings::class, amplifyConfigHolderKey, ':')
        val amplifyConfigHolderMapping = amplifyConfigHolderKey.append(amplifyConfigHolderQualifier?.a ?: "").append(':').append(amplifyConfigHolderDefinition.a).toString()
        mappings.put(amplifyConfigHolderMapping, amplifyConfigHolder)

        // A second singleton definition for RestrictedMainViewModel, made with a different lambda
        // and given the AnalyticsTracker alias below.
        val analyticsViewModel = Q_2.D(Dd.b_2(Z_2.a(), RestrictedMainViewModel::class, null, DefinitionFactory(24), singleton, emptyList()), module)
        if (module.a()) {
            module.c(analyticsViewModel)
        }
        // Also register under AnalyticsTracker.
        val analyticsViewModelDefinition = analyticsViewModel.a
        // A lookup of AnalyticsTracker is answered by the RestrictedMainViewModel definition made
        // in this block.
        analyticsViewModelDefinition.f = analyticsViewModelDefinition.f + AnalyticsTracker::class
        val analyticsViewModelQualifier = analyticsViewModelDefinition.c
        val analyticsViewModelKey = StringBuilder()
        Q_2.C(AnalyticsTracker::class, analyticsViewModelKey, ':')
        val analyticsViewModelMapping = analyticsViewModelKey.append(analyticsViewModelQualifier?.a ?: "").append(':').append(analyticsViewModelDefinition.a).toString()
        // The key is put under AnalyticsTracker, so it does not collide with the
        // RestrictedMainViewModel type key itself.
        mappings.put(analyticsViewModelMapping, analyticsViewModel)

        val noOpProvider = Q_2.D(Dd.b_2(Z_2.a(), NoOpProvider::class, null, DefinitionFactory(25), singleton, emptyList()), module)
        if (module.a()) {
            module.c(noOpProvider)
        }
        // Also register under ActionHandler.
        val noOpProviderDefinition = noOpProvider.a
        // A lookup of ActionHandler resolves to the NoOpProvider singleton.
        noOpProviderDefinition.f = noOpProviderDefinition.f + ActionHandler::class
        val noOpProviderQualifier = noOpProviderDefinition.c
        val noOpProviderKey = StringBuilder()
        Q_2.C(ActionHandler::class, noOpProviderKey, ':')
        val noOpProviderMapping = noOpProviderKey.append(noOpProviderQualifier?.a ?: "").append(':').append(noOpProviderDefinition.a).toString()
        mappings.put(noOpProviderMapping, noOpProvider)

        val appReviewProvider = Q_2.D(Dd.b_2(Z_2.a(), AppReviewProvider::class, null, DefinitionFactory(26), singleton, emptyList()), module)
        if (module.a()) {
            module.c(appReviewProvider)
        }
        // Also register under EventLogger.
        val appReviewProviderDefinition = appReviewProvider.a
        // A lookup of EventLogger resolves to the AppReviewProvider singleton created in this
        // block.
        appReviewProviderDefinition.f = appReviewProviderDefinition.f + EventLogger::class
        val appReviewProviderQualifier = appReviewProviderDefinition.c
        val appReviewProviderKey = StringBuilder()
        Q_2.C(EventLogger::class, appReviewProviderKey, ':')
        val appReviewProviderMapping = appReviewProviderKey.append(appReviewProviderQualifier?.a ?: "").append(':').append(appReviewProviderDefinition.a).toString()
        mappings.put(appReviewProviderMapping, appReviewProvider)

        val medReminderAlarmScheduler = Q_2.D(Dd.b_2(Z_2.a(), MedReminderAlarmScheduler::class, null, DefinitionFactory(27), singleton, emptyList()), module)
        if (module.a()) {
            module.c(medReminderAlarmScheduler)
        }
        // Also register under MedRemindersListener.
        val medReminderAlarmSchedulerDefinition = medReminderAlarmScheduler.a
        // A lookup of MedRemindersListener reaches the MedReminderAlarmScheduler singleton, so
        // both names share one instance.
        medReminderAlarmSchedulerDefinition.f = medReminderAlarmSchedulerDefinition.f + MedRemindersListener::class
        val medReminderAlarmSchedulerQualifier = medReminderAlarmSchedulerDefinition.c
        val medReminderAlarmSchedulerKey = StringBuilder()
        Q_2.C(MedRemindersListener::class, medReminderAlarmSchedulerKey, ':')
        val medReminderAlarmSchedulerMapping = medReminderAlarmSchedulerKey.append(medReminderAlarmSchedulerQualifier?.a ?: "").append(':').append(medReminderAlarmSchedulerDefinition.a).toString()
        mappings.put(medReminderAlarmSchedulerMapping, medReminderAlarmScheduler)

        val amplifyConfigSource = Q_2.D(Dd.b_2(Z_2.a(), AmplifyConfigSource::class, null, DefinitionFactory(28), singleton, emptyList()), module)
        if (module.a()) {
            module.c(amplifyConfigSource)
        }
        // Also register under RequestInterceptor.
        val amplifyConfigSourceDefinition = amplifyConfigSource.a
        // A lookup of RequestInterceptor is served by the AmplifyConfigSource singleton.
        amplifyConfigSourceDefinition.f = amplifyConfigSourceDefinition.f + RequestInterceptor::class
        val amplifyConfigSourceQualifier = amplifyConfigSourceDefinition.c
        val amplifyConfigSourceKey = StringBuilder()
        Q_2.C(RequestInterceptor::class, amplifyConfigSourceKey, ':')
        val amplifyConfigSourceMapping = amplifyConfigSourceKey.append(amplifyConfigSourceQualifier?.a ?: "").append(':').append(amplifyConfigSourceDefinition.a).toString()
        mappings.put(amplifyConfigSourceMapping, amplifyConfigSource)

        // A second PreferenceStore singleton made with another lambda. Its alias below makes it
        // reachable as ProfileScreenActions.
        val profilePreferenceStore = Q_2.D(Dd.b_2(Z_2.a(), PreferenceStore::class, null, DefinitionFactory(29), singleton, emptyList()), module)
        if (module.a()) {
            module.c(profilePreferenceStore)
        }
        // Also register under ProfileScreenActions.
        val profilePreferenceStoreDefinition = profilePreferenceStore.a
        // A lookup of ProfileScreenActions resolves to this PreferenceStore instance, not to the
        // one registered in the earlier PreferenceStore block.
        profilePreferenceStoreDefinition.f = profilePreferenceStoreDefinition.f + ProfileScreenActions::class
        val profilePreferenceStoreQualifier = profilePreferenceStoreDefinition.c
        val profilePreferenceStoreKey = StringBuilder()
        Q_2.C(ProfileScreenActions::class, profilePreferenceStoreKey, ':')
        val profilePreferenceStoreMapping = profilePreferenceStoreKey.append(profilePreferenceStoreQualifier?.a ?: "").append(':').append(profilePreferenceStoreDefinition.a).toString()
        mappings.put(profilePreferenceStoreMapping, profilePreferenceStore)

        // The last singleton in the file. Its lambda comes from DependencyModuleFactory, and its
        // alias below is SettingsDestination.
        val themeProvider = Q_2.D(Dd.b_2(Z_2.a(), ThemeProvider::class, null, DependencyModuleFactory(0), singleton, emptyList()), module)
        if (module.a()) {
            module.c(themeProvider)
        }
        // Also register under SettingsDestination.
        val themeProviderDefinition = themeProvider.a
        // A lookup of SettingsDestination resolves to the ThemeProvider singleton.
        themeProviderDefinition.f = themeProviderDefinition.f + SettingsDestination::class
        val themeProviderQualifier = themeProviderDefinition.c
        val themeProviderKey = StringBuilder()
        Q_2.C(SettingsDestination::class, themeProviderKey, ':')
        val themeProviderMapping = themeProviderKey.append(themeProviderQualifier?.a ?: "").append(':').append(themeProviderDefinition.a).toString()
        mappings.put(themeProviderMapping, themeProvider)

        // From here every binding is a factory: the use cases are built fresh on each lookup and
        // none is added to module.c.
        val getSuggestedArticlesDefinition = Dd.b_2(Z_2.a(), GetSuggestedArticlesUseCase::class, null, DefinitionFactory(1), factory, emptyList())
        module.b(Ed.a_2(getSuggestedArticlesDefinition))
        val getSuggestedTopicsDefinition = Dd.b_2(Z_2.a(), GetSuggestedTopicsUseCase::class, null, DefinitionFactory(2), factory, emptyList())
        module.b(Ed.a_2(getSuggestedTopicsDefinition))
        val amplifyComposablesDefinition = Dd.b_2(Z_2.a(), AmplifyComposables::class, null, DefinitionFactory(3), factory, emptyList())
        module.b(Ed.a_2(amplifyComposablesDefinition))
        // AppReviewProvider also gets this factory definition, beside the singleton registered
        // earlier under the same type.
        val appReviewProviderFactoryDefinition = Dd.b_2(Z_2.a(), AppReviewProvider::class, null, DefinitionFactory(4), factory, emptyList())
        module.b(Ed.a_2(appReviewProviderFactoryDefinition))
        val saveArticleDefinition = Dd.b_2(Z_2.a(), SaveArticleUseCase::class, null, DefinitionFactory(5), factory, emptyList())
        module.b(Ed.a_2(saveArticleDefinition))
        val searchArticlesDefinition = Dd.b_2(Z_2.a(), SearchArticlesUseCase::class, null, DefinitionFactory(6), factory, emptyList())
        module.b(Ed.a_2(searchArticlesDefinition))

        val medicationCarePlanDefinition = Dd.b_2(Z_2.a(), MedicationCarePlanProxyBinder::class, null, DefinitionFactory(7), factory, emptyList())
        // Unlike the plain factories above, the result of Ed.a_2 is kept so its `a` field can take
        // the ReminderResetStep alias.
        val medicationCarePlanFactory = Ed.a_2(medicationCarePlanDefinition)
        module.b(medicationCarePlanFactory)
        // Also register under ReminderResetStep.
        val medicationCarePlanBeanDefinition = medicationCarePlanFactory.a
        // Because this is a factory, every lookup of ReminderResetStep builds a new
        // MedicationCarePlanProxyBinder instead of returning a shared one.
        medicationCarePlanBeanDefinition.f = medicationCarePlanBeanDefinition.f + ReminderResetStep::class
        val medicationCarePlanQualifier = medicationCarePlanBeanDefinition.c
        val medicationCarePlanKey = StringBuilder()
        Q_2.C(ReminderResetStep::class, medicationCarePlanKey, ':')
        val medicationCarePlanMapping = medicationCarePlanKey.append(medicationCarePlanQualifier?.a ?: "").append(':').append(medicationCarePlanBeanDefinition.a).toString()
        // The alias key points at the same factory object that was passed to module.b, so both
        // lookups run the same lambda.
        mappings.put(medicationCarePlanMapping, medicationCarePlanFactory)

        val coroutineScopeHolderDefinition = Dd.b_2(Z_2.a(), CoroutineScopeHolder::class, null, DefinitionFactory(8), factory, emptyList())
        val coroutineScopeHolderFactory = Ed.a_2(coroutineScopeHolderDefinition)
        module.b(coroutineScopeHolderFactory)
        // Also register under ScopeProvider.
        val coroutineScopeHolderBeanDefinition = coroutineScopeHolderFactory.a
        // A lookup of ScopeProvider creates a new CoroutineScopeHolder each time.
        coroutineScopeHolderBeanDefinition.f = coroutineScopeHolderBeanDefinition.f + ScopeProvider::class
        val coroutineScopeHolderQualifier = coroutineScopeHolderBeanDefinition.c
        val coroutineScopeHolderKey = StringBuilder()
        Q_2.C(ScopeProvider::class, coroutineScopeHolderKey, ':')
        val coroutineScopeHolderMapping = coroutineScopeHolderKey.append(coroutineScopeHolderQualifier?.a ?: "").append(':').append(coroutineScopeHolderBeanDefinition.a).toString()
        mappings.put(coroutineScopeHolderMapping, coroutineScopeHolderFactory)

        val emptyScopeProviderDefinition = Dd.b_2(Z_2.a(), EmptyScopeProvider::class, null, DefinitionFactory(9), factory, emptyList())
        val emptyScopeProviderFactory = Ed.a_2(emptyScopeProviderDefinition)
        module.b(emptyScopeProviderFactory)
        // Also register under ScopeMarker.
        val emptyScopeProviderBeanDefinition = emptyScopeProviderFactory.a
        // A lookup of ScopeMarker produces a new EmptyScopeProvider on every request.
        emptyScopeProviderBeanDefinition.f = emptyScopeProviderBeanDefinition.f + ScopeMarker::class
        val emptyScopeProviderQualifier = emptyScopeProviderBeanDefinition.c
        val emptyScopeProviderKey = StringBuilder()
        Q_2.C(ScopeMarker::class, emptyScopeProviderKey, ':')
        val emptyScopeProviderMapping = emptyScopeProviderKey.append(emptyScopeProviderQualifier?.a ?: "").append(':').append(emptyScopeProviderBeanDefinition.a).toString()
        mappings.put(emptyScopeProviderMapping, emptyScopeProviderFactory)

        val navControllerProviderDefinition = Dd.b_2(Z_2.a(), NavControllerProvider::class, null, DefinitionFactory(0), factory, emptyList())
        val navControllerProviderFactory = Ed.a_2(navControllerProviderDefinition)
        module.b(navControllerProviderFactory)
        // Also register under TimelineView.
        val navControllerProviderBeanDefinition = navControllerProviderFactory.a
        // A lookup of TimelineView runs the NavControllerProvider factory, creating a new instance
        // each time.
        navControllerProviderBeanDefinition.f = navControllerProviderBeanDefinition.f + TimelineView::class
        val navControllerProviderQualifier = navControllerProviderBeanDefinition.c
        val navControllerProviderKey = StringBuilder()
        Q_2.C(TimelineView::class, navControllerProviderKey, ':')
        val navControllerProviderMapping = navControllerProviderKey.append(navControllerProviderQualifier?.a ?: "").append(':').append(navControllerProviderBeanDefinition.a).toString()
        mappings.put(navControllerProviderMapping, navControllerProviderFactory)

        // Each view model below is a factory, so every lookup creates a separate instance. None of
        // them takes an alias or a qualifier.
        val caregiversDefinition = Dd.b_2(Z_2.a(), CaregiversViewModel::class, null, DependencyModuleFactory(14), factory, emptyList())
        module.b(Ed.a_2(caregiversDefinition))
        val editMedicationDefinition = Dd.b_2(Z_2.a(), EditMedicationViewModel::class, null, DependencyModuleFactory(15), factory, emptyList())
        module.b(Ed.a_2(editMedicationDefinition))
        val forgotLoginDefinition = Dd.b_2(Z_2.a(), ForgotLoginViewModel::class, null, DependencyModuleFactory(16), factory, emptyList())
        module.b(Ed.a_2(forgotLoginDefinition))
        val healthConnectSetupDefinition = Dd.b_2(Z_2.a(), HealthConnectSetupViewModel::class, null, DependencyModuleFactory(17), factory, emptyList())
        module.b(Ed.a_2(healthConnectSetupDefinition))
        val learningSearchDefinition = Dd.b_2(Z_2.a(), LearningSearchViewModel::class, null, DependencyModuleFactory(18), factory, emptyList())
        module.b(Ed.a_2(learningSearchDefinition))
        val learningDefinition = Dd.b_2(Z_2.a(), LearningViewModel::class, null, DependencyModuleFactory(19), factory, emptyList())
        module.b(Ed.a_2(learningDefinition))
        val loginDefinition = Dd.b_2(Z_2.a(), LoginViewModel::class, null, DependencyModuleFactory(20), factory, emptyList())
        module.b(Ed.a_2(loginDefinition))
        val onboardingDefinition = Dd.b_2(Z_2.a(), OnboardingViewModel::class, null, DependencyModuleFactory(21), factory, emptyList())
        module.b(Ed.a_2(onboardingDefinition))
        val addMedicalDeviceDefinition = Dd.b_2(Z_2.a(), AddMedicalDeviceViewModel::class, null, DependencyModuleFactory(22), factory, emptyList())
        module.b(Ed.a_2(addMedicalDeviceDefinition))
        val addSeizureTypeDefinition = Dd.b_2(Z_2.a(), AddSeizureTypeViewModel::class, null, DependencyModuleFactory(9), factory, emptyList())
        module.b(Ed.a_2(addSeizureTypeDefinition))
        val profileAppointmentsDefinition = Dd.b_2(Z_2.a(), ProfileAppointmentsViewModel::class, null, DependencyModuleFactory(10), factory, emptyList())
        module.b(Ed.a_2(profileAppointmentsDefinition))
        val profileMedicalDevicesDefinition = Dd.b_2(Z_2.a(), ProfileMedicalDevicesViewModel::class, null, DependencyModuleFactory(11), factory, emptyList())
        module.b(Ed.a_2(profileMedicalDevicesDefinition))
        val profileSeizuresDefinition = Dd.b_2(Z_2.a(), ProfileSeizuresViewModel::class, null, DependencyModuleFactory(12), factory, emptyList())
        module.b(Ed.a_2(profileSeizuresDefinition))
        val profileDefinition = Dd.b_2(Z_2.a(), ProfileViewModel::class, null, DependencyModuleFactory(13), factory, emptyList())
        module.b(Ed.a_2(profileDefinition))

        // The only named qualifier among the factories. Code that resolves SearchPageViewModel
        // must pass "SeizureEventTriggerEnum", because no unqualified definition of that type is
        // registered here.
        val seizureTriggerQualifier = Id.a_2("SeizureEventTriggerEnum")
        val searchPageDefinitionLambda = KoinModuleDefinitions(13)
        // Unlike the qualifiers above, this one goes into a factory and gets no alias key in
        // module.d.
        val searchPageDefinition = Dd.b_2(Z_2.a(), SearchPageViewModel::class, seizureTriggerQualifier, searchPageDefinitionLambda, factory, emptyList())
        module.b(Ed.a_2(searchPageDefinition))
        // Reached only after every registration above has run; an exception in any earlier step
        // leaves the module partly filled.
        return Unit
    }
}
