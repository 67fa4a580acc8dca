package com.misano.epsy

import com.misano.core.buildconfiguration.BuildConfiguration
import com.misano.core.coroutines.AppCoroutineScope
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.core.coroutines.DispatcherFactory
import com.misano.epsy.binding.LogEventNotifierBinder
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.sync.DataSyncNotifier
import com.misano.epsy.infrastructure.SentryInitialiser
import com.misano.epsy.infrastructure.SessionManager
import com.misano.epsy.infrastructure.auth.AmplifyAuthImpl
import com.misano.epsy.infrastructure.auth.AuthProxy
import com.misano.epsy.infrastructure.notifications.MedReminderController
import com.misano.epsy.infrastructure.notifications.NotificationChannelManager
import com.misano.epsy.infrastructure.notifications.NotificationDisplayManager
import com.misano.epsy.infrastructure.notifications.NotificationPermissionRepository
import com.misano.epsy.infrastructure.user.DeleteUserUseCase
import com.misano.epsy.network.EpsyApiImplKt
import com.misano.epsy.network.EpsyApiServiceFactory
import com.misano.epsy.reactive.MedicationObserver
import com.misano.epsy.repository.CareplanRepository
import com.misano.epsy.repository.InsightsRepository
import com.misano.epsy.repository.ProfileRepository
import com.misano.epsy.ui.fragment.main.insights.InsightsRecommendationViewModel
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.CaregiversSheetManager
import com.misano.epsy.ui.fragment.main.timeline.TimelineNavigator
import com.misano.epsy.ui.home.medicationcard.GetMedicationUseCase
import com.misano.epsy.ui.home.tasks.HomeAppointmentsViewModel
import com.misano.epsy.ui.home.tasks.HomeNotificationPrimerViewModel
import com.misano.epsy.ui.home.tasks.HomeTasksViewModel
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
import com.misano.epsy.ui.viewmodel.restricted.logging.LogMedicationViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.CareplanViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.DataSyncWatcher
import com.misano.epsy.ui.viewmodel.restricted.main.EventsViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.HomeViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.InsightsViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.LearningViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.TimelineViewModel
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel
import com.misano.epsy.ui.widget.WidgetController
import com.misano.epsy.ui.widget.WidgetDataRepository
import com.misano.epsy.workers.WorkerQueue
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.feature.insights.InsightsHostNavigator
import com.misano.feature.logging.LogEventNotifier
import com.misano.feature.logging.components.SearchPageViewModel
import com.misano.feature.profile.ProfileHostNavigator
import com.misano.feature.settings.healthconnect.HealthConnectController
import com.misano.feature.settings.healthconnect.HealthConnectManager
import com.misano.feature.settings.healthconnect.HealthConnectRepository
import com.misano.feature.settings.healthconnect.HealthConnectSetupViewModel
import com.misano.feature.timeline.TimelineHostNavigator
import com.misano.library.analytics.AnalyticsConfigProvider
import com.misano.library.analytics.AnalyticsController
import com.misano.library.analytics.AnalyticsValueProvider
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.networking.NetworkConfiguration
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.toaster.ToasterInterface

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.Authenticator

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.new
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val appModule = module {
    // SupervisorJob keeps one failing child coroutine from cancelling the whole app-wide scope and
    // its siblings. Nothing here cancels the scope, so it lives as long as the Koin container.
    single { AppCoroutineScope(CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
    // This has the same contract as the default scope, but runs on Dispatchers.IO for blocking
    // work. The wrapper type lets callers ask for either scope without a qualifier.
    single { AppIoCoroutineScope(CoroutineScope(SupervisorJob() + Dispatchers.IO)) }
    // Each single is built lazily on first resolve and then shared. new(::X) resolves every
    // constructor argument with get(), so each argument type must be declared in a loaded module,
    // or creation fails at runtime.
    single { new(::AmplifyDataStore) }
    single { new(::MedReminderController) }
    single { new(::EpsyApiImplKt) }
    single { new(::InsightsRepository) }
    single { new(::AnalyticsController) }
    single { new(::EpsyApiServiceFactory) }
    single { new(::AmplifyConfigProvider) }
    single { new(::AmplifyAuthImpl) }
    single { new(::AuthProxy) }
    single { new(::DataSyncWatcher) }
    single { new(::LogoutHandler) }
    single { new(::WidgetDataRepository) }
    single { new(::WidgetController) }
    single { new(::SentryInitialiser) }
    single { new(::ProfileNavigator) }
    single { new(::CaregiversRepository) }
    single { new(::CareplanRepository) }
    single { new(::ProfileRepository) }
    single { new(::QuestionnaireRepository) }
    single { new(::NotificationPermissionRepository) }
    single { new(::MedicationObserver) }
    single { new(::CaregiversSheetManager) }
    single { new(::NotificationChannelManager) }
    single { new(::NotificationDisplayManager) }
    single { new(::HealthConnectRepository) }
    single { new(::HealthConnectManager) }
    single { new(::HealthConnectController) }
    single { new(::SessionManager) }
    single { new(::AnalyticsConfigProvider) }
    single { new(::AnalyticsValueProvider) }
    single { new(::BuildConfiguration) }
    single { new(::DataSyncNotifier) }
    single { new(::LogEventNotifier) }
    single { new(::InsightsHostNavigator) }
    single { new(::NetworkConfiguration) }
    single { new(::ProfileHostNavigator) }
    single { new(::ToasterInterface) }
    // Factories build a new instance on every resolve, so any state RemoteConfigController and the
    // use cases below keep is not shared between callers through Koin.
    factory { new(::RemoteConfigController) }
    factory { new(::AppointmentNotificationsUseCase) }
    factory { new(::DeleteUserUseCase) }
    factory { new(::GetMedicationUseCase) }
    factory { new(::GetSuggestedArticlesUseCase) }
    factory { new(::GetSuggestedTopicsUseCase) }
    factory { new(::LearningSearchAnalytics) }
    factory { new(::LogEventNotifierBinder) }
    factory { new(::SaveArticleUseCase) }
    factory { new(::SearchArticlesUseCase) }
    factory { new(::WorkerQueue) }
    // Authenticator is declared as a factory, but every resolve returns the one AuthProxy
    // singleton, so the OkHttp side and direct AuthProxy users share its state. Building a new
    // AuthProxy here instead would give each client its own separate proxy.
    factory<Authenticator> { get<AuthProxy>() }
    factory { new(::DispatcherFactory) }
    // factoryOf with bind makes one definition resolvable both as TimelineNavigator and as
    // TimelineHostNavigator. Each resolve of either type gets a fresh instance.
    factoryOf(::TimelineNavigator) bind TimelineHostNavigator::class
    // View models are plain factories, not Koin viewModel definitions, so Koin does not tie them
    // to a lifecycle. Keeping one across configuration changes is up to whoever resolves it.
    factory { new(::CareplanViewModel) }
    factory { new(::CaregiversViewModel) }
    factory { new(::EditMedicationViewModel) }
    factory { new(::EventsViewModel) }
    factory { new(::HomeNotificationPrimerViewModel) }
    factory { new(::HomeTasksViewModel) }
    factory { new(::HomeViewModel) }
    factory { new(::HomeAppointmentsViewModel) }
    factory { new(::InsightsRecommendationViewModel) }
    factory { new(::InsightsViewModel) }
    factory { new(::LearningViewModel) }
    factory { new(::LearningSearchViewModel) }
    factory { new(::OnboardingViewModel) }
    factory { new(::ProfileAddMedicalDeviceViewModel) }
    factory { new(::ProfileAddSeizureTypeViewModel) }
    factory { new(::ProfileAppointmentsViewModel) }
    factory { new(::ProfileMedicalDevicesViewModel) }
    factory { new(::ProfileSeizuresViewModel) }
    factory { new(::ProfileSettingsDeleteAccountViewModel) }
    factory { new(::ProfileViewModel) }
    factory { new(::QuestionnaireViewModel) }
    // This SearchPageViewModel is registered only under the "SeizureEventTriggerEnum" qualifier. A
    // plain get or inject without named with that exact string will not find it.
    factory(named("SeizureEventTriggerEnum")) { new(::SearchPageViewModel) }
    factory { new(::LogMedicationViewModel) }
    factory { new(::TimelineViewModel) }
    factory { new(::LoginViewModel) }
    factory { new(::HealthConnectSetupViewModel) }
    factory { new(::ForgotLoginViewModel) }
}
