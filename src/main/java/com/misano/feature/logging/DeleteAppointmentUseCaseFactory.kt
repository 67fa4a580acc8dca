/*
 * Builds a DeleteAppointmentUseCase from a Koin scope, matching Koin's definition shape (a scope
 * plus parameters in, an instance out) so an instance of this class can be registered as a
 * definition; each call resolves four dependencies and constructs a new use case.
 */
package com.misano.feature.logging

import com.misano.core.coroutines.DispatcherFactory
import com.misano.feature.logging.appointment.core.DeleteAppointmentUseCase
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.appointment.AppointmentNotificationRepository
import com.misano.library.datasource.appointment.AppointmentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeleteAppointmentUseCaseFactory :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DeleteAppointmentUseCase(
            scope.get<AnalyticsController>(),
            scope.get<AppointmentRepository>(),
            scope.get<AppointmentNotificationRepository>(),
            scope.get<DispatcherFactory>()
        )
    }
}
