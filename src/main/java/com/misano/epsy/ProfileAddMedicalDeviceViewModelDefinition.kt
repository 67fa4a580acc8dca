/*
 * Builds a ProfileAddMedicalDeviceViewModel from the AppCoroutineScope and UserRepository
 * bindings, ignoring params.
 */
package com.misano.epsy

import com.misano.core.coroutines.AppCoroutineScope
import com.misano.epsy.ui.profile.medicaldevice.ProfileAddMedicalDeviceViewModel
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileAddMedicalDeviceViewModelDefinition : (Scope, ParametersHolder) -> ProfileAddMedicalDeviceViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileAddMedicalDeviceViewModel {
        // The coroutine scope goes first and the repository second; as the arguments are unnamed,
        // this order has to follow the constructor's.
        return ProfileAddMedicalDeviceViewModel(
            scope.get(AppCoroutineScope::class),
            scope.get(UserRepository::class)
        )
    }
}
