/*
 * Updates a stored medication event by handing all its fields and the continuation to C_2.P under
 * jb.d_2.d, then returns COROUTINE_SUSPENDED as it is and y.a for any other result.
 */
package com.misano.feature.logging.singlemeddose.core;

import com.misano.epsy.core.amplify.AmplifyDataStore;

import java.time.ZonedDateTime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.y;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class EditEventUseCase {
    public final AmplifyDataStore amplify;

    public EditEventUseCase(AmplifyDataStore amplify) {

        this.amplify = amplify;
    }

    public final Object updateMedicationEvent(String eventId, ZonedDateTime when, String doseValue, String doseUnit, String medicationSqlId, String medicationName, boolean isEmergency, String notes, Continuation cont) {
        jb.e_2 dispatcher = L_2.a;
        Object invoke = C_2.P(jb.d_2.d,
                new EditEventUseCase$updateMedicationEvent$2(this, eventId, when, isEmergency, doseValue, doseUnit, medicationSqlId, medicationName, notes, null), cont);
        return CoroutineSingletons.COROUTINE_SUSPENDED == invoke ? invoke : y.a;
    }
}
