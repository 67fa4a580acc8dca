/*
 * Creates an aura record: create bundles this use case and its arguments into a
 * CreateAuraUseCase$invoke$2 block and hands it to C_2.P with DispatchersHolder.io and the
 * caller's continuation. The three injected collaborators are only stored here. The block receives
 * this, so any use of them happens there.
 */
package com.misano.feature.logging.aura.core;

import com.misano.core.ext.TimeFormatter;
import com.misano.epsy.core.amplify.AmplifyDataStore;

import java.time.ZonedDateTime;

import scheduling.CoroutineContextKey;
import scheduling.DispatchersHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class CreateAuraUseCase {
    public final analytics.AnalyticsTracker repository;
    public final AmplifyDataStore client;
    public final TimeFormatter extensions;

    public CreateAuraUseCase(
            analytics.AnalyticsTracker repository,
            AmplifyDataStore client,
            TimeFormatter extensions
    ) {
        this.repository = repository;
        this.client = client;
        this.extensions = extensions;
    }

    public final Object create(
            ZonedDateTime dateTime,
            Integer sleepHours,
            boolean sleepInZeroDimmedRoom,
            boolean sleepProperly,
            String time,
            String detail,
            String yourData,
            String triggerArg,
            String symptomArg,
            Continuation $completion
    ) {
        CoroutineContextKey dispatcher = L_2.a;
        // The block's constructor takes the values in its own order, not create's parameter order:
        // sleepProperly comes before triggerArg, and symptomArg comes before detail and yourData.
        // Reordering here would silently swap same-typed strings.
        Object result = C_2.P(
                DispatchersHolder.io,
                new CreateAuraUseCase$invoke$2(
                        this,
                        dateTime,
                        sleepHours,
                        sleepProperly,
                        triggerArg,
                        sleepInZeroDimmedRoom,
                        time,
                        symptomArg,
                        detail,
                        yourData,
                        null
                ),
                $completion
        );
        // Only two values ever reach the caller: COROUTINE_SUSPENDED while the work is pending, or
        // Unit. Any other value from C_2.P is dropped.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
