/*
 * Loads one appointment by id by running GetAppointmentUseCase$invoke$2 through C_2.P with
 * jb.d_2.d.
 */
package com.misano.feature.logging.appointment.core;

import com.misano.core.coroutines.ScopeMarker;
import com.misano.library.datasource.appointment.AppointmentRepository;

import jb.e_2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class GetAppointmentUseCase {
    public GetAppointmentUseCase(AppointmentRepository appointmentSource, ScopeMarker scopeMarker) {
        this.appointmentSource = appointmentSource;
    }

    public final Object invoke(String id,
                               Continuation continuation) {
        e_2 dispatcher = L_2.a;
        // The result of C_2.P is returned directly, so callers get either the COROUTINE_SUSPENDED
        // marker or the block's own value, not Unit.
        return C_2.P(jb.d_2.d,
                new GetAppointmentUseCase$invoke$2(this, id, null),
                continuation);
    }

    public final AppointmentRepository appointmentSource;
}
