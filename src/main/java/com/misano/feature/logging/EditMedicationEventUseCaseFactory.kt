/*
 * Resolves analytics, the Amplify data store and time utilities from a Koin scope to construct an
 * EditMedicationEventUseCase; unlike the create variant, it does not take the user repository.
 */
package com.misano.feature.logging

import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.medication.core.EditMedicationEventUseCase
import com.misano.library.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditMedicationEventUseCaseFactory : Function2<Scope, ParametersHolder, EditMedicationEventUseCase> {
    /**
     * Resolution fails with a Koin error if any of the three bindings is absent.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditMedicationEventUseCase {
        val analyticsController = scope.get<AnalyticsController>()
        val dataStore = scope.get<AmplifyDataStore>()
        val timeUtils = scope.get<TimeUtils>()
        return EditMedicationEventUseCase(analyticsController, dataStore, timeUtils)
    }
}
