/*
 * Builds the object for one dependency definition, with the case fixed by the index given at
 * construction. An instance serves as the function Koin calls with a scope and a parameter holder.
 * Each call resolves constructor arguments from that scope through scope.get and returns a newly
 * built object. Some cases need objects that other cases can build: the auth implementation needs
 * the API client, the API client needs the serde provider, and two view models need the config
 * provider or the care plan.
 */
package com.misano.epsy

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.coroutines.MainCoroutineScope
import com.misano.core.preferences.SecurePreferences
import com.misano.core.preferences.TutorialPreferences
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.infrastructure.notifications.AlarmProcessor
import com.misano.epsy.infrastructure.auth.AmplifyAuthImpl
import com.misano.epsy.network.RetrofitSerdeProvider
import com.misano.epsy.ui.profile.medicaldevice.AddMedicalDeviceViewModel
import com.misano.epsy.ui.profile.seizure.AddSeizureTypeViewModel
import com.misano.epsy.ui.profile.seizure.ProfileSeizuresViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.LearningViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.feature.medicationwidget.MedicationWidgetController
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.devices.DevicesRepository
import com.misano.library.datasource.healthdata.HealthConnectManager
import com.misano.library.datasource.healthdata.permissions.HealthPermissionsRepository
import com.misano.library.datasource.learning.ContentFavouritesRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.medreminders.MedRemindersListener
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.CaregiverContextHolder
import com.misano.epsy.ui.profile.appointments.ProfileAppointmentsViewModel
import com.misano.epsy.ui.profile.medicaldevice.ProfileMedicalDevicesViewModel
import com.misano.epsy.ui.learning.core.GetSuggestedArticlesUseCase
import com.misano.epsy.ui.learning.core.GetSuggestedTopicsUseCase
import com.misano.epsy.ui.learning.core.SaveArticleUseCase
import com.misano.epsy.ui.learning.core.SearchArticlesUseCase
import com.misano.epsy.ui.learning.ui.LearningSearchViewModel
import com.misano.epsy.ui.launch.forgotlogin.ForgotLoginViewModel
import com.misano.epsy.ui.launch.login.LoginViewModel
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel
import com.misano.feature.settings.healthconnect.HealthConnectSetupViewModel
import configuration.BuildConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import shared.SharedInstance
import com.misano.epsy.network.EpsyApiImpl as ApiImpl
import com.misano.epsy.config.AmplifyConfigProvider as ConfigProvider
import com.misano.epsy.repository.CareplanRepository as Careplan
import com.misano.epsy.infrastructure.notifications.MedReminderNotifier as Notifier
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel as EditMedication

// Koin definition body; caseIndex selects which dependency is built.
class DependencyModuleFactory(val caseIndex: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * The parameters holder is never read, so every argument comes from the scope. A missing
     * definition makes the matching scope.get call fail and the object is not built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Example: caseIndex 3 builds ConfigProvider from Context and BuildConfiguration. Any
        // value outside 0 to 21, such as 22 or -1, falls to the else branch and builds
        // AddMedicalDeviceViewModel.
        return when (caseIndex) {
            0 -> SharedInstance()
            // Arguments resolve left to right, so the first missing definition among the four
            // stops the build.
            1 -> AlarmProcessor(scope.get<Notifier>(), scope.get<MedRemindersListener>(), scope.get<MedicationWidgetController>(), scope.get<AmplifyDataStore>())
            // Needs the API client, which case 7 can build.
            2 -> AmplifyAuthImpl(scope.get<Context>(), scope.get<ApiImpl>())
            3 -> ConfigProvider(scope.get<Context>(), scope.get<BuildConfiguration>())
            4 -> CaregiverContextHolder(scope.get<Context>())
            // Both lists are set to new empty mutable lists right after construction, so code
            // reading them first gets lists it can add to.
            5 -> Careplan().apply { medications = mutableListOf(); singleDoseMedications = mutableListOf() }
            // The ConfigProvider here comes from the scope, and case 3 is the case that builds
            // one.
            6 -> RestrictedMainViewModel(scope.get<DefaultCoroutineScope>(), scope.get<ConfigProvider>(), scope.get<SecurePreferences>(), scope.get<AnalyticsTracker>())
            // The serde provider comes from the scope, and case 8 builds one with no dependencies.
            7 -> ApiImpl(scope.get<Application>(), scope.get<RetrofitSerdeProvider>(), scope.get<UserRepository>(), scope.get<DevicesRepository>(), scope.get<DefaultCoroutineScope>())
            8 -> RetrofitSerdeProvider()
            9 -> AddSeizureTypeViewModel(scope.get<UserRepository>(), scope.get<AnalyticsTracker>())
            // Needs nothing from the scope.
            10 -> ProfileAppointmentsViewModel()
            11 -> ProfileMedicalDevicesViewModel(scope.get<UserRepository>())
            12 -> ProfileSeizuresViewModel(scope.get<DefaultCoroutineScope>(), scope.get<UserRepository>(), scope.get<CaregiversRepository>())
            // The Careplan here is resolved from the scope, and case 5 can build one with empty
            // lists.
            13 -> ProfileViewModel(scope.get<Application>(), scope.get<Careplan>(), scope.get<CaregiversRepository>(), scope.get<UserRepository>(), scope.get<ContentFavouritesRepository>(), scope.get<TutorialPreferences>())
            14 -> {
                // Resolved in this order before the tracker is looked up
                val caregiversRepository = scope.get<CaregiversRepository>()
                val userRepository = scope.get<UserRepository>()
                // The tracker is resolved last but passed as the first constructor argument.
                CaregiversViewModel(scope.get<AnalyticsTracker>(), caregiversRepository, userRepository)
            }
            // Built with no arguments and no scope lookups.
            15 -> EditMedication()
            16 -> ForgotLoginViewModel(scope.get<AuthTokenStore>())
            17 -> HealthConnectSetupViewModel(scope.get<HealthConnectManager>(), scope.get<HealthPermissionsRepository>(), scope.get<AnalyticsTracker>())
            18 -> LearningSearchViewModel(scope.get<GetSuggestedTopicsUseCase>(), scope.get<GetSuggestedArticlesUseCase>(), scope.get<SearchArticlesUseCase>(), scope.get<SaveArticleUseCase>(), scope.get<AnalyticsTracker>())
            19 -> LearningViewModel(scope.get<Application>())
            20 -> LoginViewModel(scope.get<AnalyticsTracker>(), scope.get<AuthTokenStore>())
            21 -> OnboardingViewModel(scope.get<UserRepository>(), scope.get<AnalyticsTracker>())
            else -> AddMedicalDeviceViewModel(scope.get<MainCoroutineScope>(), scope.get<UserRepository>())
        }
    }
}
