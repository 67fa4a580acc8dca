/*
 * Creates the ProfileMedicalDevicesViewModel for Koin, giving it the UserRepository found in the
 * calling scope; the parameters holder is unused.
 */
package com.misano.epsy

import com.misano.epsy.ui.profile.medicaldevice.ProfileMedicalDevicesViewModel
import com.misano.library.datasource.user.UserRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileMedicalDevicesViewModelDefinition : Function2<Scope, ParametersHolder, ProfileMedicalDevicesViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileMedicalDevicesViewModel {
        // If no UserRepository is registered, scope.get throws and no view model is built.
        return ProfileMedicalDevicesViewModel(
            scope.get<UserRepository>()
        )
    }
}
