/*
 * Wires an EditAppointmentUseCase from five scope bindings: analytics, appointment storage,
 * appointment notification storage, time utilities and a dispatcher factory. Unlike the event use
 * cases here, it reads repositories instead of the Amplify data store.
 */
package com.misano.feature.logging

import com.misano.core.coroutines.DispatcherFactory
import com.misano.core.ext.TimeUtils
import com.misano.feature.logging.appointment.core.EditAppointmentUseCase
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.appointment.AppointmentNotificationRepository
import com.misano.library.datasource.appointment.AppointmentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditAppointmentUseCaseFactory : Function2<Scope, ParametersHolder, EditAppointmentUseCase> {
    /**
     * Dependencies are resolved eagerly in declaration order and passed positionally. Each type is
     * distinct, so a reordered constructor would fail to compile rather than silently swap
     * arguments.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditAppointmentUseCase {
        val analyticsController = scope.get<AnalyticsController>()
        val appointmentRepository = scope.get<AppointmentRepository>()
        val appointmentNotificationRepository = scope.get<AppointmentNotificationRepository>()
        val timeUtils = scope.get<TimeUtils>()
        val dispatcherFactory = scope.get<DispatcherFactory>()
        return EditAppointmentUseCase(analyticsController, appointmentRepository, appointmentNotificationRepository, timeUtils, dispatcherFactory)
    }
}
