package com.misano.epsy

import analytics.AnalyticsTracker
import com.misano.library.datasource.healthdata.HealthConnectManager
import com.misano.library.datasource.healthdata.permissions.HealthPermissionsRepository
import com.misano.feature.settings.healthconnect.HealthConnectSetupViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HealthConnectSetupViewModelDefinition :
    Function2<Scope, ParametersHolder, HealthConnectSetupViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): HealthConnectSetupViewModel {
        // HealthConnectManager, HealthPermissionsRepository and AnalyticsTracker are resolved from
        // the scope; if one lacks a definition, scope.get throws and no view model is created.
        return HealthConnectSetupViewModel(
            scope.get<HealthConnectManager>(),
            scope.get<HealthPermissionsRepository>(),
            scope.get<AnalyticsTracker>()
        )
    }
}
