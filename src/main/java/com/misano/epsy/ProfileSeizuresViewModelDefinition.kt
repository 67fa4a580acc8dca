/*
 * Creates the ProfileSeizuresViewModel for Koin from three scope lookups, passed in constructor
 * order: an AppIoCoroutineScope, a UserRepository and a CaregiversRepository.
 */
package com.misano.epsy

import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.epsy.ui.profile.seizure.ProfileSeizuresViewModel
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileSeizuresViewModelDefinition : Function2<Scope, ParametersHolder, ProfileSeizuresViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileSeizuresViewModel {
        // The lookups run left to right before the constructor, and the first type without a
        // definition makes scope.get throw, which skips the rest.
        return ProfileSeizuresViewModel(
            scope.get<AppIoCoroutineScope>(),
            scope.get<UserRepository>(),
            scope.get<CaregiversRepository>()
        )
    }
}
