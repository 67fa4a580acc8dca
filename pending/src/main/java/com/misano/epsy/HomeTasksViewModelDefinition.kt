/*
 * Builds a HomeTasksViewModel for Koin by resolving its five collaborators from the given scope,
 * and never reads the params argument. Named arguments tie each resolved object to its constructor
 * parameter, so the lines can be reordered, but each class needs a binding in the scope or get
 * throws.
 */
package com.misano.epsy

import com.misano.core.preferences.SecurePreferences
import com.misano.epsy.ui.home.tasks.HomeTasksViewModel
import com.misano.feature.settings.healthconnect.HealthConnectManager
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.remoteconfig.RemoteConfigController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeTasksViewModelDefinition : (Scope, ParametersHolder) -> HomeTasksViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeTasksViewModel {
        return HomeTasksViewModel(
            remoteConfigController = scope.get(RemoteConfigController::class),
            securePreferences = scope.get(SecurePreferences::class),
            userRepository = scope.get(UserRepository::class),
            healthConnectManager = scope.get(HealthConnectManager::class),
            caregiversRepository = scope.get(CaregiversRepository::class)
        )
    }
}
