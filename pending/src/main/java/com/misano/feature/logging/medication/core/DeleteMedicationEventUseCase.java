/*
 * Runs a DeleteMedicationEventUseCase$invoke$2 object through C_2.P, giving it the caller's list
 * and this instance, whose amplifyClient field holds the data store.
 */
package com.misano.feature.logging.medication.core;

import com.misano.epsy.core.amplify.AmplifyDataStore;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class DeleteMedicationEventUseCase {
    public final AmplifyDataStore amplifyClient;

    public DeleteMedicationEventUseCase(AmplifyDataStore amplifyDataStore) {
        this.amplifyClient = amplifyDataStore;
    }

    public final Object deleteMedicationEvents(List list, Continuation<? super Unit> continuation) {
        jb.e_2 scheduler = L_2.a;
        Object result = C_2.P(jb.d_2.d, new DeleteMedicationEventUseCase$invoke$2(list, this, null), continuation);
        // A suspension marker is returned unchanged so the caller suspends; any other result is
        // replaced by Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
