/*
 * Use case that runs the medication-log work for an id by handing C_2.P the value d_2.d and a
 * block built from this instance and the id.
 */
package com.misano.feature.medicationwidget.core;

import com.misano.epsy.core.amplify.AmplifyDataStore;
import com.misano.library.datasource.user.UserRepository;

import jb.d_2;
import jb.e_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

/**
 * Instances come from the factory definition in MedicationWidgetDefaults, so each lookup gets a
 * new one; the block receives this instance, which gives it access to both fields.
 */
public final class LogMedicationUseCase {
    public final AmplifyDataStore analytics;
    public final UserRepository userRepository;

    public LogMedicationUseCase(AmplifyDataStore analytics, UserRepository userRepository) {
        this.analytics = analytics;
        this.userRepository = userRepository;
    }

    /**
     * Follows the Kotlin suspend convention: when C_2.P returns COROUTINE_SUSPENDED, that marker
     * goes back to the caller, which resumes later through continuation; any other result is
     * dropped and Unit is returned.
     */
    public final Object logMedicationUse(String id, Continuation continuation) {
        // Unused read; it only makes sure L_2 is initialized.
        e_2 dispatcher = L_2.a;
        Object withContext = C_2.P(d_2.d, new LogMedicationUseCase$invoke$2(this, id, null), continuation);
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }
}
