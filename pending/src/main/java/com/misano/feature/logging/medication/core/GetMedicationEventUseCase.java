/*
 * Passes the caller's list and this instance, which holds the data store, to a
 * GetMedicationEventUseCase$invoke$2 object run through C_2.P.
 */
package com.misano.feature.logging.medication.core;

import com.misano.epsy.core.amplify.AmplifyDataStore;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class GetMedicationEventUseCase {
    public final AmplifyDataStore amplifyClient;

    public GetMedicationEventUseCase(AmplifyDataStore amplifyDataStore) {
        this.amplifyClient = amplifyDataStore;
    }

    public final Object getMedicationEvents(List list, Continuation continuation) {
        jb.e_2 scheduler = L_2.a;
        // Unlike the create, edit and delete use cases, the result is returned as it is rather
        // than replaced by Unit, so the object's value or the suspension marker reaches the
        // caller.
        return C_2.P(jb.d_2.d, new GetMedicationEventUseCase$invoke$2(list, this, null), continuation);
    }
}
