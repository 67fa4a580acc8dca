/*
 * Creates a DeleteMedicationEventUseCase whose only dependency is the Amplify data store taken
 * from a Koin scope; no analytics controller is passed.
 */
package com.misano.feature.logging

import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.medication.core.DeleteMedicationEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It is public rather than internal, so it is reachable outside this module.
 */
object DeleteMedicationEventUseCaseFactory : Function2<Scope, ParametersHolder, DeleteMedicationEventUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteMedicationEventUseCase {
        val dataStore = scope.get<AmplifyDataStore>()
        return DeleteMedicationEventUseCase(dataStore)
    }
}
