/*
 * Assembles a CreateMedicationEventUseCase from four scope bindings; unlike the aura and
 * device-dose creators, it also takes the user repository.
 */
package com.misano.feature.logging

import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.medication.core.CreateMedicationEventUseCase
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateMedicationEventUseCaseFactory : Function2<Scope, ParametersHolder, CreateMedicationEventUseCase> {
    /**
     * Each scope.get throws a Koin resolution error when no definition for that type can be
     * reached from the scope, so all four bindings must exist before this runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateMedicationEventUseCase {
        val analyticsController = scope.get<AnalyticsController>()
        val dataStore = scope.get<AmplifyDataStore>()
        val userRepository = scope.get<UserRepository>()
        val timeUtils = scope.get<TimeUtils>()
        return CreateMedicationEventUseCase(analyticsController, dataStore, userRepository, timeUtils)
    }
}
