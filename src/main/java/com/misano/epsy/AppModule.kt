/*
 * Declares the app's dependency graph as one Koin module value, `appModule`, which a Koin
 * container loads. `single` definitions give one shared instance per container, built on its first
 * lookup. `factory` definitions build a new instance on every lookup, and that is how most use
 * cases and view models are registered. Most entries use `new(::Constructor)`, which fills each
 * constructor parameter with a Koin lookup by its declared type, so each such type must be
 * registered in a loaded module or the lookup throws at runtime. `bind` adds a second lookup type
 * to a definition.
 */
package com.misano.epsy

import com.misano.library.datasource.settings.SettingsPreferences
import com.misano.core.buildconfiguration.BuildConfiguration
import com.misano.core.coroutines.AppCoroutineScope
import com.misano.core.coroutines.AppIoCoroutineScope
import analytics.AnalyticsTracker
import com.misano.core.preferences.AgeVerificationStore
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.coroutines.MainCoroutineScope
import com.misano.epsy.infrastructure.auth.AuthProxyBinder
import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.misano.feature.signup.core.ShouldResumeSignupUseCase
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.epsy.binding.LogEventNotifierBinder
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.sync.DataSyncNotifier
import com.misano.epsy.infrastructure.SentryInitialiser
import com.misano.epsy.infrastructure.SessionManager
import com.misano.epsy.infrastructure.auth.AmplifyAuthImpl
import com.misano.epsy.infrastructure.auth.AuthProxy
import com.misano.epsy.infrastructure.notifications.AlarmProcessor
import com.misano.epsy.infrastructure.notifications.MedReminderAlarmScheduler
import com.misano.epsy.infrastructure.notifications.MedReminderNotifier
import com.misano.epsy.infrastructure.notifications.NotificationChannelManager
import com.misano.epsy.infrastructure.notifications.NotificationPermissionRepository
import com.misano.epsy.infrastructure.user.DeleteUserUseCase
import com.misano.epsy.network.EpsyApiImpl
import com.misano.epsy.network.RetrofitSerdeProvider
import com.misano.epsy.network.EpsyApiImplKt
import com.misano.epsy.network.EpsyApiServiceFactory
import com.misano.epsy.reactive.PushAndInsightsHolder
import com.misano.epsy.reactive.UserObserver
import com.misano.epsy.repository.CareplanRepository
import com.misano.epsy.repository.MedicationCarePlanProxyBinder
import com.misano.epsy.repository.InsightsRepository
import com.misano.epsy.repository.ProfileRepository
import com.misano.epsy.ui.fragment.main.insights.InsightsRecommendationViewModel
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.CaregiversSheetManager
import com.misano.epsy.ui.fragment.main.timeline.TimelineNavigator
import com.misano.epsy.ui.home.tasks.HomeAppointmentsViewModel
import com.misano.epsy.ui.home.tasks.HomeNotificationPrimerViewModel
import com.misano.epsy.ui.launch.forgotlogin.ForgotLoginViewModel
import com.misano.epsy.ui.launch.login.LoginViewModel
import com.misano.epsy.ui.learning.core.GetSuggestedArticlesUseCase
import com.misano.epsy.ui.learning.core.GetSuggestedTopicsUseCase
import com.misano.epsy.ui.learning.core.LearningSearchAnalytics
import com.misano.epsy.ui.learning.core.SaveArticleUseCase
import com.misano.epsy.ui.learning.core.SearchArticlesUseCase
import com.misano.epsy.ui.learning.ui.LearningSearchViewModel
import com.misano.epsy.ui.profile.appointments.ProfileAppointmentsViewModel
import com.misano.epsy.ui.profile.appointments.core.AppointmentNotificationsUseCase
import com.misano.epsy.ui.profile.medicaldevice.ProfileAddMedicalDeviceViewModel
import com.misano.epsy.ui.profile.medicaldevice.ProfileMedicalDevicesViewModel
import com.misano.epsy.ui.profile.seizure.ProfileAddSeizureTypeViewModel
import com.misano.epsy.ui.profile.seizure.ProfileSeizuresViewModel
import com.misano.epsy.ui.profile.settings.ProfileSettingsDeleteAccountViewModel
import com.misano.epsy.ui.questionnaires.QuestionnaireRepository
import com.misano.epsy.ui.questionnaires.QuestionnaireViewModel
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import com.misano.epsy.ui.viewmodel.restricted.MedicationFactory
import com.misano.epsy.ui.viewmodel.restricted.main.DataSyncWatcher
import com.misano.epsy.ui.viewmodel.restricted.main.HomeViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.LearningViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel
import com.misano.epsy.ui.widget.WidgetController
import com.misano.epsy.ui.widget.WidgetDataRepository
import com.misano.epsy.workers.WorkerQueue
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.CaregiverContextHolder
import com.misano.feature.insights.InsightsHostNavigator
import com.misano.feature.logging.LogEventNotifier
import com.misano.feature.logging.components.SearchPageViewModel
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.misano.feature.profile.ProfileHostNavigator
import com.misano.feature.settings.healthconnect.HealthConnectController
import com.misano.feature.settings.healthconnect.HealthConnectManager
import com.misano.feature.settings.healthconnect.HealthConnectRepository
import com.misano.feature.settings.healthconnect.HealthConnectSetupViewModel
import com.misano.feature.timeline.TimelineHostNavigator
import com.misano.library.analytics.AnalyticsConfigProvider
import com.misano.library.analytics.AnalyticsController
import com.misano.library.medreminders.MedRemindersListener
import com.misano.library.medreminders.ReminderResetStep
import com.misano.library.analytics.AnalyticsValueProvider
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.networking.NetworkConfiguration
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.toaster.ToasterInterface



import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.new
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.kotlin.hub.Hub
import com.misano.library.datasource.hometasks.HomeTasksLocalDataSource
import scaffold.BadgeStateHolder

/**
 * Building the module only records the definitions, and nothing is constructed here. Construction
 * follows whatever each lookup asks for, not the order of the lines below, so an entry may depend
 * on one declared after it.
 */
val appModule = module {
    // `definition =` passes a named value of Koin's Scope.(ParametersHolder) -> T shape instead of
    // an inline lambda. It runs once, on the first lookup of its result type, and the result is
    // cached for the container's life.
    single(definition = AppCoroutineScopeFactory)
    single(definition = AppIoCoroutineScopeFactory)
    single(definition = AmplifyDataStoreFactory)
    // MedReminderController (pending, an older copy) stays out: MedReminderAlarmScheduler does its job.
    single<MedRemindersListener> { new(::MedReminderAlarmScheduler) }
    // Koin calls get() once for each constructor parameter. For example, a two-parameter
    // constructor triggers two lookups, each answered by a cached single or a fresh factory
    // instance, depending on how that parameter's type is declared.
    single { new(::MedReminderNotifier) }
    single { new(::AlarmProcessor) }
    single { new(::EpsyApiImplKt) }
    single { new(::EpsyApiImpl) }
    // A plain constructor call with no Koin lookups for its arguments, but it is still cached as
    // one shared instance.
    single { RetrofitSerdeProvider() }
    // The settings data store that PushService's SerdeProvider reads (the settings library's
    // definition stands in the pending R8 Koin dispatcher MedicationLambdaDispatcher).
    single { new(::SettingsPreferences) }
    single { new(::InsightsRepository) }
    single(definition = AnalyticsControllerDefinition)
    single { new(::EpsyApiServiceFactory) }
    single { new(::AmplifyConfigProvider) }
    single { new(::AmplifyAuthImpl) }
    single { new(::AuthProxy) }
    single { new(::DataSyncWatcher) }
    // Every component that resolves BadgeStateHolder receives this same object, so whatever it
    // holds is shared between them.
    single { BadgeStateHolder() }
    // LogoutHandler (pending) stays out: the sign-out listener of the later version does its job,
    // wiping the stores on every auth SIGNED_OUT event.
    single { new(::LogoutProcessor) }
    single { new(::AmplifyHubHolder) }
    // The lambda reads the Amplify.Hub property rather than constructing anything, and Koin caches
    // that reference after the first lookup so Hub can be injected like any other dependency.
    single<Hub> { Amplify.Hub }
    single { new(::HomeTasksLocalDataSource) }
    single { new(::WidgetDataRepository) }
    single { new(::WidgetController) }
    single { new(::SentryInitialiser) }
    single { new(::ProfileNavigator) }
    single(definition = CaregiversRepositoryFactory)
    single(definition = CareplanRepositoryFactory)
    single { new(::ProfileRepository) }
    single(definition = QuestionnaireRepositoryFactory)
    single { new(::NotificationPermissionRepository) }
    // single { new(::MedicationObserver) } stays out: MedReminderAlarmScheduler.refreshReminderAlarms
    // re-arms the reminders on each medication change.
    single { new(::UserObserver) }
    single { new(::PushAndInsightsHolder) }
    single(definition = CaregiversSheetManagerFactory)
    single { new(::CaregiverContextHolder) }
    single(definition = NotificationChannelManagerFactory)
    single(definition = NotificationDisplayManagerFactory)
    single { new(::HealthConnectRepository) }
    single { new(::HealthConnectManager) }
    single { new(::HealthConnectController) }
    single(definition = SessionManagerFactory)
    single(definition = AnalyticsConfigProviderFactory)
    single(definition = AnalyticsValueProviderFactory)
    single(definition = BuildConfigurationFactory)
    single(definition = DataSyncNotifierFactory)
    single(definition = LogEventNotifierFactory)
    single(definition = InsightsHostNavigatorFactory)
    single(definition = NetworkConfigurationFactory)
    single(definition = ProfileHostNavigatorFactory)
    single(definition = ToasterInterfaceFactory)
    // Factories start here: every lookup runs the definition again, so two dependents never share
    // an instance and Koin keeps no reference to what it hands out.
    factory(definition = RemoteConfigControllerDefinition)
    factory(definition = AppointmentNotificationsUseCaseDefinition)
    factory(definition = DeleteUserUseCaseDefinition)
    factory(definition = GetMedicationUseCaseDefinition)
    factory { new(::GetSuggestedArticlesUseCase) }
    factory { new(::GetSuggestedTopicsUseCase) }
    factory(definition = LearningSearchAnalyticsDefinition)
    factory { new(::LogEventNotifierBinder) }
    factory { new(::SaveArticleUseCase) }
    factory { new(::SearchArticlesUseCase) }
    // The time-zone reset step of MedRemindersManager (as the other module version binds it).
    factory { new(::MedicationCarePlanProxyBinder) } bind ReminderResetStep::class
    factory(definition = WorkerQueueDefinition)
    // Authenticator is declared as a factory: OkHttp gets a new EpsyAccessTokenAuthenticator on
    // every resolve.
    factory(definition = EpsyAccessTokenAuthenticatorDefinition)
    factory(definition = DefaultDispatcherFactoryDefinition)
    // The factory with bind makes one definition resolvable both as TimelineNavigator and as
    // TimelineHostNavigator. Each resolve of either type gets a fresh instance.
    factory(definition = TimelineNavigatorFactory) bind TimelineHostNavigator::class
    // View models registered as factories get a new instance on each lookup, and Koin itself keeps
    // no reference to them.
    factory(definition = CareplanViewModelDefinition)
    factory(definition = CaregiversViewModelDefinition)
    factory(definition = EditMedicationViewModelDefinition)
    factory { new(::MedicationFactory) }
    factory(definition = EventsViewModelDefinition)
    factory { new(::HomeNotificationPrimerViewModel) }
    // HomeTasksViewModel (pending, another version) stays out: the new home's feature.home.hometasks does its job.
    factory { new(::HomeViewModel) }
    factory { new(::HomeAppointmentsViewModel) }
    factory(definition = InsightsRecommendationViewModelDefinition)
    factory(definition = InsightsViewModelDefinition)
    factory { new(::LearningViewModel) }
    factory(definition = LearningSearchViewModelDefinition)
    factory(definition = OnboardingViewModelDefinition)
    factory { new(::ProfileAddMedicalDeviceViewModel) }
    factory(definition = ProfileAddSeizureTypeViewModelDefinition)
    factory(definition = ProfileAppointmentsViewModelDefinition)
    factory { new(::ProfileMedicalDevicesViewModel) }
    factory { new(::ProfileSeizuresViewModel) }
    // This form calls the definition function directly, passing the current Scope as `this` and
    // the caller's ParametersHolder as `it`. Parameters supplied at the lookup therefore reach the
    // view model's construction.
    factory { ProfileSettingsDeleteAccountViewModelDefinition(this, it) }
    factory { new(::ProfileViewModel) }
    factory(definition = QuestionnaireViewModelDefinition)
    // Koin keys definitions by class, and the JVM erases the type argument, so
    // SeizureEventTriggerEnum alone cannot tell this definition apart from another
    // SearchPageViewModel. The named qualifier does that, and every lookup must pass the same name
    // and type to get this factory.
    factory<SearchPageViewModel<SeizureEventTriggerEnum>>(named("SeizureEventTriggerEnum")) { SeizureTriggersSearchPageViewModelDefinition(this, it) }
    factory(definition = LogMedicationViewModelDefinition)
    factory(definition = TimelineViewModelDefinition)
    // Same direct-call form as the delete-account definition, forwarding the lookup's parameters
    // to the definition function.
    factory { LoginViewModelDefinition(this, it) }
    factory { HealthConnectSetupViewModelDefinition(this, it) }
    factory { new(::ForgotLoginViewModel) }
    // The app's other module version (AppKoinModule) adds the scopes, the auth binder and the
    // objects the launch, sign-in and main screens ask for.
    single { MainCoroutineScope() }
    // The same DefaultCoroutineScope instance is handed to AuthProxyBinder below and to any other
    // component that looks this type up.
    single { DefaultCoroutineScope() }
    single { AnalyticsTracker() }
    // The type argument on the second get() makes Koin look up the DefaultCoroutineScope single.
    // The other four arguments are resolved from the constructor's declared parameter types.
    // Because this is a single with `bind`, lookups of AuthProxyBinder and of AuthTokenStore
    // return the very same object.
    single { AuthProxyBinder(get(), get<DefaultCoroutineScope>(), get(), get(), get()) } bind AuthTokenStore::class
    // Unlike the factory view models above, this one is a single. Every lookup in the container
    // shares one instance, and its state persists after the screen that asked for it goes away.
    single { RestrictedMainViewModel(get(), get(), get(), get()) }
    // The one argument is resolved by the constructor's declared parameter type. As a factory,
    // each lookup builds a new use case, while that argument keeps whatever lifetime its own
    // definition gives it.
    factory { ShouldResumeSignupUseCase(get()) }
    // The persisted age-verification state, which the signup use case above and the age-verification
    // feature module read.
    single { AgeVerificationStore(get()) }
}
