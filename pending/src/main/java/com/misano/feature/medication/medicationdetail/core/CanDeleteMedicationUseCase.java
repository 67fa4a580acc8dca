/*
 * Suspending check that switches to DispatchersHolder.io and runs a
 * CanDeleteMedicationUseCase$invoke$2 body. The body gets the medication id, the emergency flag
 * and this use case, which gives it the MedicationEventQuery repository. Whatever that body
 * returns is the result delivered through the continuation.
 */
package com.misano.feature.medication.medicationdetail.core;

import com.misano.core.coroutines.ScopeMarker;
import com.misano.library.datasource.medication.MedicationEventQuery;

import dispatchers.CoroutineContextKey;
import dispatchers.DispatchersHolder;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.L_2;

public final class CanDeleteMedicationUseCase {

    public final MedicationEventQuery repository;

    public CanDeleteMedicationUseCase(MedicationEventQuery repository, ScopeMarker ioDispatcher) {
        super();
        this.repository = repository;
    }

    public final Object invoke(String medicationId, boolean isEmergency, Continuation continuation) {
        CoroutineContextKey defaultDispatcher = L_2.a;
        // withContext suspends the caller until the body finishes on the io context.
        return BuildersKt.withContext(DispatchersHolder.io, new CanDeleteMedicationUseCase$invoke$2(isEmergency, this, medicationId, null), continuation);
    }
}
