/*
 * Updates the appointment with the given id by running EditAppointmentUseCase$invoke$2 through
 * C_2.P with jb.d_2.d, giving the block this and every new value.
 */
package com.misano.feature.logging.appointment.core;

import com.misano.core.coroutines.ScopeMarker;
import com.misano.library.datasource.appointment.AppointmentNotificationRepository;
import com.misano.library.datasource.appointment.AppointmentRepository;

import java.time.ZonedDateTime;

import jb.e_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class EditAppointmentUseCase {
    public EditAppointmentUseCase(AppointmentRepository appointmentRemoteSource, AppointmentNotificationRepository appointmentLocalSource, ScopeMarker scopeMarker) {
        this.appointmentRemoteSource = appointmentRemoteSource;
        this.appointmentLocalSource = appointmentLocalSource;
    }

    public final Object invoke(String id, ZonedDateTime date, boolean reminder, String title, String title2, String description, String additionalInfo, Continuation continuation) {
        e_2 dispatcher = L_2.a;
        // Order here is this, id, then the six appointment values and null, which differs from the
        // create block; the block's constructor must match it.
        Object result = C_2.P(jb.d_2.d, new EditAppointmentUseCase$invoke$2(this, id, date, reminder, title, title2, description, additionalInfo, null), continuation);
        // Passes the COROUTINE_SUSPENDED marker back untouched so the caller suspends; any
        // finished value is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final AppointmentRepository appointmentRemoteSource;
    public final AppointmentNotificationRepository appointmentLocalSource;
}
