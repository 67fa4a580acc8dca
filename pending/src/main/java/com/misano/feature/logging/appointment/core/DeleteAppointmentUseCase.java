/*
 * Deletes the appointment with the given id by running DeleteAppointmentUseCase$invoke$2 through
 * C_2.P with jb.d_2.d. The block gets this, and through it both repositories stored here.
 */
package com.misano.feature.logging.appointment.core;

import com.misano.core.coroutines.ScopeMarker;
import com.misano.library.datasource.appointment.AppointmentNotificationRepository;
import com.misano.library.datasource.appointment.AppointmentRepository;

import jb.e_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class DeleteAppointmentUseCase {
    public DeleteAppointmentUseCase(AppointmentRepository appointmentRemoteSource, AppointmentNotificationRepository appointmentLocalSource, ScopeMarker scopeMarker) {
        this.appointmentRemoteSource = appointmentRemoteSource;
        this.appointmentLocalSource = appointmentLocalSource;
    }

    public final Object invoke(String id, Continuation continuation) {
        e_2 dispatcher = L_2.a;
        // Unlike the create block, this block takes this first, followed by id and null.
        Object result = C_2.P(jb.d_2.d, new DeleteAppointmentUseCase$invoke$2(this, id, null), continuation);
        // A suspended call returns the COROUTINE_SUSPENDED marker as is; a completed one returns
        // Unit, so callers learn nothing from the block's value.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final AppointmentRepository appointmentRemoteSource;
    public final AppointmentNotificationRepository appointmentLocalSource;
}
