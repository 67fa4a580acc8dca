/*
 * Forwards every AppointmentState from observeAppointments for the given caregiver id into the
 * collector.
 */
package com.misano.feature.home.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun HomeAppointmentsUseCase.emitAppointments(collector: FlowCollector<AppointmentState>, caregiverId: String?) {
    collector.emitAll(observeAppointments(caregiverId))
}
