/*
 * Builds a GetMedicationUseCase around the Amplify data store taken from a Koin scope, the same
 * single dependency the medication event getter uses; passed parameters are not read.
 */
package com.misano.feature.logging

import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.medication.core.GetMedicationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetMedicationUseCaseFactory : Function2<Scope, ParametersHolder, GetMedicationUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetMedicationUseCase {
        val dataStore = scope.get<AmplifyDataStore>()
        return GetMedicationUseCase(dataStore)
    }
}
