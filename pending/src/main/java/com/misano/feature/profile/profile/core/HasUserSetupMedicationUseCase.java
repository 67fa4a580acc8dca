/*
 * Holds a user repository and a medication repository and offers one suspending-style invoke.
 * invoke passes DispatchersHolder.dispatcher, a new HasUserSetupMedicationUseCase$invoke$2 body
 * built from this instance, and the caller's continuation to C_2.P, and returns whatever that call
 * returns.
 */
package com.misano.feature.profile.profile.core;

import com.misano.library.datasource.medication.MedicationRepository;
import com.misano.library.datasource.user.UserRepository;

import dispatching.CoroutineContextKey;
import dispatching.DispatchersHolder;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class HasUserSetupMedicationUseCase {

    public final UserRepository userRepository;

    public final MedicationRepository medicationRepository;

    public HasUserSetupMedicationUseCase(UserRepository userRepository, MedicationRepository medicationRepository) {
        this.userRepository = userRepository;
        this.medicationRepository = medicationRepository;
    }

    public final Object invoke(Continuation continuation) {
        CoroutineContextKey contextKey = L_2.a;
        return C_2.P(DispatchersHolder.dispatcher, new HasUserSetupMedicationUseCase$invoke$2(this, null), continuation);
    }
}
