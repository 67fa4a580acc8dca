/*
 * Suspending load of earlier medication data, keyed by a type name and a medication name. The type
 * name is first resolved with MedicationTypeParser. A known type switches to DispatchersHolder.io
 * and runs a LoadPreviousMedicationUseCase$invoke$2 body with the type, this use case, which holds
 * the MedicationRepository, and the name. An unknown type throws IllegalArgumentException instead.
 */
package com.misano.feature.medication.medicationdetail.core;

import com.misano.core.coroutines.ScopeMarker;
import com.misano.epsy.ui.learning.ui.StringHelpers;
import com.misano.library.datasource.medication.MedicationRepository;
import com.misano.library.datasource.medication.MedicationType;
import com.misano.library.datasource.medication.MedicationTypeParser;

import dispatchers.CoroutineContextKey;
import dispatchers.DispatchersHolder;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.L_2;

public final class LoadPreviousMedicationUseCase {
    public LoadPreviousMedicationUseCase(MedicationRepository medicationRepository, ScopeMarker ioDispatcher) {
        super();
        repository = medicationRepository;
    }

    public final MedicationRepository repository;

    public final Object invoke(String medicationType, String medicationName, Continuation continuation) {
        MedicationType type;
        // Parsing happens before the dispatcher switch, so a bad name fails at once on the
        // caller's thread and no coroutine body is created.
        type = MedicationTypeParser.getMedicationTypeByName(medicationType);
        if (type != null) {
            CoroutineContextKey defaultDispatcher = L_2.a;
            return BuildersKt.withContext(DispatchersHolder.io, new LoadPreviousMedicationUseCase$invoke$2(type, this, medicationName, null), continuation);
        } else {
            // For example, if the parser returns null for "Foo", the message reads "Tried to
            // convert unknown MedicationType Foo".
            String message = StringHelpers.concat("Tried to convert unknown MedicationType ", medicationType);
            throw new IllegalArgumentException(message.toString());
        }
    }
}
