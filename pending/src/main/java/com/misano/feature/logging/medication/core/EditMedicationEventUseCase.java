/*
 * Converts the chosen event time to Temporal.DateTime and maps the taken flag to a
 * MedicationEventUserResponseEnum. Both are then passed, with the event list and this instance, to
 * an EditMedicationEventUseCase$invoke$2 object run through C_2.P. The same time and response go
 * with the whole list.
 */
package com.misano.feature.logging.medication.core;

import com.amplifyframework.core.model.temporal.Temporal;
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum;
import com.misano.core.ext.DateTimeExtensionsKt;
import com.misano.epsy.core.amplify.AmplifyDataStore;

import java.time.ZonedDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class EditMedicationEventUseCase {
    public final AmplifyDataStore amplifyClient;

    public EditMedicationEventUseCase(AmplifyDataStore amplifyDataStore) {
        this.amplifyClient = amplifyDataStore;
    }

    public final Object editMedicationEvents(List list, ZonedDateTime zonedDateTime, boolean taken, Continuation<? super Unit> continuation) {
        Temporal.DateTime eventTime = DateTimeExtensionsKt.toTemporalDateTime(zonedDateTime);
        // True gives MEDICATION_TAKEN and false gives MEDICATION_NOT_TAKEN; no early or late
        // outcome is produced here.
        MedicationEventUserResponseEnum response = taken ? MedicationEventUserResponseEnum.MEDICATION_TAKEN : MedicationEventUserResponseEnum.MEDICATION_NOT_TAKEN;
        jb.e_2 scheduler = L_2.a;
        Object result = C_2.P(jb.d_2.d, new EditMedicationEventUseCase$invoke$2(list, this, eventTime, response, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
