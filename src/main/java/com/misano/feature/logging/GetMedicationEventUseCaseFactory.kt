/*
 * Constructs a GetMedicationEventUseCase backed only by the Amplify data store resolved from a
 * Koin scope.
 */
package com.misano.feature.logging

import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.medication.core.GetMedicationEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetMedicationEventUseCaseFactory : Function2<Scope, ParametersHolder, GetMedicationEventUseCase> {
    /**
     * Throws a Koin resolution error if the scope cannot supply the data store.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetMedicationEventUseCase {
        val dataStore = scope.get<AmplifyDataStore>()
        return GetMedicationEventUseCase(dataStore)
    }
}
