package com.misano.feature.home.core;

import java.util.List;

import com.misano.core.ext.TimeFormatter;
import com.misano.epsy.core.amplify.AmplifyDataStore;
import com.misano.library.datasource.user.UserRepository;

import dispatch.DefaultDispatcher;
import dispatch.IoDispatcher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.L_2;

public final class LogMedicationUseCase {

    public final AmplifyDataStore amplify;

    public final TimeFormatter extensions;

    public final UserRepository userRepository;

    public LogMedicationUseCase(AmplifyDataStore amplify, TimeFormatter extensions, UserRepository userRepository) {
        this.amplify = amplify;
        this.extensions = extensions;
        this.userRepository = userRepository;
    }

    /**
     * Suspends until logging finishes. The list is handed to the block unchanged, so an empty list
     * still switches to the IO context.
     */
    public final Object invoke(List list, Continuation<? super Unit> continuation) {
        DefaultDispatcher defaultDispatcher = L_2.a;
        // Logs the medications on the IO dispatcher.
        Object result = BuildersKt.withContext(IoDispatcher.instance, new LogMedicationUseCase$invoke$2(this, list, null), continuation);
        // The suspension marker is returned unchanged. Otherwise the block's result is discarded
        // and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
