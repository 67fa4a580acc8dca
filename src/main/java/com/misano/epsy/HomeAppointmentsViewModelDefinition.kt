/*
 * Builds a HomeAppointmentsViewModel from three scope lookups, passing the Application as its
 * context argument; params go unused.
 */
package com.misano.epsy

import android.app.Application
import com.misano.epsy.ui.home.tasks.HomeAppointmentsViewModel
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeAppointmentsViewModelDefinition: (Scope, ParametersHolder) -> HomeAppointmentsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeAppointmentsViewModel {
        // Named arguments keep each lookup bound to its parameter; resolution fails if
        // Application, CaregiversRepository or UserRepository has no binding in the scope.
        return HomeAppointmentsViewModel(
            context = scope.get(Application::class),
            caregiversRepository = scope.get(CaregiversRepository::class),
            userRepository = scope.get(UserRepository::class)
        )
    }
}
