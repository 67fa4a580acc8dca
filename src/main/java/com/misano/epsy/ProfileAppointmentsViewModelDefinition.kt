/*
 * Builds a ProfileAppointmentsViewModel from the AppointmentNotificationsUseCase,
 * AppIoCoroutineScope and UserRepository bindings, looked up by class in the given Koin scope.
 */
package com.misano.epsy

import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.epsy.ui.profile.appointments.ProfileAppointmentsViewModel
import com.misano.epsy.ui.profile.appointments.core.AppointmentNotificationsUseCase
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileAppointmentsViewModelDefinition : (Scope, ParametersHolder) -> ProfileAppointmentsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileAppointmentsViewModel {
        // Named arguments map each lookup to its parameter, so lines may be reordered; params
        // supplied at injection are not read.
        return ProfileAppointmentsViewModel(
            appointmentNotifications = scope.get(AppointmentNotificationsUseCase::class),
            appIoCoroutineScope = scope.get(AppIoCoroutineScope::class),
            userRepository = scope.get(UserRepository::class)
        )
    }
}
