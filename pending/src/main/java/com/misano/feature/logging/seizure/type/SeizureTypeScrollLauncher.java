/*
 * Turns a Float offset into coroutine work: each invoke builds a render block from the stored list
 * state and that offset, starts it on the stored scope through C_2.D and returns Unit.
 */
package com.misano.feature.logging.seizure.type;

import androidx.compose.foundation.lazy.r_2;

import kotlin.Unit;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.internal.c_2;

public final class SeizureTypeScrollLauncher implements kotlin.jvm.functions.Function1 {

    public final c_2 scope;

    public final r_2 listState;

    public SeizureTypeScrollLauncher(c_2 scope, r_2 listState) {
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object offset) {
        // The argument must be a Float; null or another type throws before anything starts.
        float floatValue = (Float) offset;
        SeizureNewTypeViewKt$Render$1$2$1$1 block = new SeizureNewTypeViewKt$Render$1$2$1$1(this.listState, floatValue, null);
        C_2.D(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
