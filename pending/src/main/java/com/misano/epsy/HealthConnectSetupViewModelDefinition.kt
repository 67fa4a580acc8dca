package com.misano.epsy

import com.misano.feature.settings.healthconnect.HealthConnectManager
import com.misano.feature.settings.healthconnect.HealthConnectRepository
import com.misano.feature.settings.healthconnect.HealthConnectSetupViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HealthConnectSetupViewModelDefinition :
    Function2<Scope, ParametersHolder, HealthConnectSetupViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HealthConnectSetupViewModel {
        // HealthConnectManager and HealthConnectRepository are both resolved from the scope; if
        // either lacks a definition, scope.get throws and no view model is created.
        return HealthConnectSetupViewModel(
            scope.get<HealthConnectManager>(),
            scope.get<HealthConnectRepository>()
        )
    }
}
