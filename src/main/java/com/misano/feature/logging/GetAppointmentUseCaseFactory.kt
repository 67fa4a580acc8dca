/*
 * Creates a GetAppointmentUseCase from the appointment repository and dispatcher factory in a Koin
 * scope, without analytics or time utilities.
 */
package com.misano.feature.logging

import com.misano.core.coroutines.DispatcherFactory
import com.misano.feature.logging.appointment.core.GetAppointmentUseCase
import com.misano.library.datasource.appointment.AppointmentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAppointmentUseCaseFactory : Function2<Scope, ParametersHolder, GetAppointmentUseCase> {
    /**
     * The parameters holder is unused, and both dependencies come only from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAppointmentUseCase {
        val appointmentRepository = scope.get<AppointmentRepository>()
        val dispatcherFactory = scope.get<DispatcherFactory>()
        return GetAppointmentUseCase(appointmentRepository, dispatcherFactory)
    }
}
