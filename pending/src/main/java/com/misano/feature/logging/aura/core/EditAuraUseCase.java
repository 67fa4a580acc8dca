/*
 * Edits an existing aura: edit packs auraId and the new field values with this use case into an
 * EditAuraUseCase$invoke$2 block, which C_2.P runs on DispatchersHolder.io. The caller gets
 * COROUTINE_SUSPENDED or Unit, never the block's own result.
 */
package com.misano.feature.logging.aura.core;

import com.misano.epsy.core.amplify.AmplifyDataStore;

import java.time.ZonedDateTime;

import scheduling.CoroutineContextKey;
import scheduling.DispatchersHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class EditAuraUseCase {
    public final AmplifyDataStore client;

    public EditAuraUseCase(AmplifyDataStore client) {
        this.client = client;
    }

    public final Object edit(
            String auraId,
            ZonedDateTime dateTime,
            Integer sleepHours,
            boolean sleepProperly,
            String time,
            String detail,
            String yourData,
            String triggerArg,
            Continuation $completion) {
        CoroutineContextKey dispatcher = L_2.a;
        // Arguments follow the block's constructor order, not edit's: sleepProperly and time come
        // before sleepHours, and triggerArg comes before detail and yourData. Keep the two aligned
        // when adding a field, since several neighbours share the String type.
        Object result = C_2.P(
                DispatchersHolder.io,
                new EditAuraUseCase$invoke$2(
                        this,
                        auraId,
                        dateTime,
                        sleepProperly,
                        time,
                        sleepHours,
                        triggerArg,
                        detail,
                        yourData,
                        null),
                $completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
