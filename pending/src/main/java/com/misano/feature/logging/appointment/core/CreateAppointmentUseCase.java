/*
 * Creates an appointment by running a suspending block, CreateAppointmentUseCase$invoke$2, through
 * C_2.P with jb.d_2.d as its first argument. The block receives every invoke argument plus this.
 * Through this it can reach the tracker, both appointment repositories and the user repository
 * held in the fields.
 */
package com.misano.feature.logging.appointment.core;

import analytics.AnalyticsTracker;

import com.misano.core.coroutines.ScopeMarker;
import com.misano.library.datasource.appointment.AppointmentNotificationRepository;
import com.misano.library.datasource.appointment.AppointmentRepository;
import com.misano.library.datasource.user.UserRepository;

import java.time.ZonedDateTime;

import jb.e_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class CreateAppointmentUseCase {
    public CreateAppointmentUseCase(
            AnalyticsTracker authSession,
            AppointmentRepository appointmentRemoteSource,
            AppointmentNotificationRepository appointmentLocalSource,
            UserRepository userSource,
            ScopeMarker scopeMarker) {
        this.authSession = authSession;
        this.appointmentRemoteSource = appointmentRemoteSource;
        this.appointmentLocalSource = appointmentLocalSource;
        this.userSource = userSource;
    }

    /**
     * Suspending entry point: if the block suspends, the COROUTINE_SUSPENDED marker is returned so
     * the caller waits on the continuation. Otherwise whatever the block produced is dropped and
     * Unit is returned.
     */
    public final Object invoke(
            ZonedDateTime date,
            boolean reminder,
            String title,
            String title2,
            String description,
            String additionalInfo,
            Continuation continuation) {
        e_2 dispatcher = L_2.a;
        // Argument order must match the block's constructor: the six values first, then this, then
        // null.
        Object result = C_2.P(
                jb.d_2.d,
                new CreateAppointmentUseCase$invoke$2(
                        date,
                        reminder,
                        title,
                        title2,
                        description,
                        additionalInfo,
                        this,
                        null),
                continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final AnalyticsTracker authSession;
    public final AppointmentRepository appointmentRemoteSource;
    public final AppointmentNotificationRepository appointmentLocalSource;
    public final UserRepository userSource;
}
