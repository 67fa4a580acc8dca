/*
 * Logs a list of medications by switching to the IO dispatcher and handing this use case and the
 * list to LogMedicationUseCaseKt.logMedications. That function receives this use case and so can
 * reach its data store, time formatter and user repository.
 */
package com.misano.feature.home.core;

import java.util.List;

import com.misano.core.ext.TimeFormatter;
import com.misano.epsy.core.amplify.AmplifyDataStore;
import com.misano.library.datasource.user.UserRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class LogMedicationUseCase {

    public final AmplifyDataStore amplify;

    public final TimeFormatter timeFormatter;

    public final UserRepository userRepository;

    public LogMedicationUseCase(AmplifyDataStore amplify, TimeFormatter timeFormatter, UserRepository userRepository) {
        this.amplify = amplify;
        this.timeFormatter = timeFormatter;
        this.userRepository = userRepository;
    }

    /**
     * The caller suspends until the IO block finishes. The list is forwarded as given and is not
     * checked here.
     */
    public final Object invoke(List list, Continuation<? super Unit> continuation) {
        // Logs the medications on the IO dispatcher.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), (scope, blockContinuation) -> LogMedicationUseCaseKt.logMedications(this, list, (Continuation) blockContinuation), continuation);
        // A COROUTINE_SUSPENDED marker from withContext is passed up unchanged. A completed result
        // is discarded and Unit returned instead.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
