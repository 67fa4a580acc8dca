/*
 * Creates a LogMedicationViewModel with no constructor arguments for Koin, so each invoke reads
 * neither the scope nor the parameters holder.
 */
package com.misano.epsy

import com.misano.epsy.ui.viewmodel.restricted.logging.LogMedicationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LogMedicationViewModelDefinition : (Scope, ParametersHolder) -> LogMedicationViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): LogMedicationViewModel {
        return LogMedicationViewModel()
    }
}
