/*
 * Turns a Float into a block run on the stored scope: invoke builds the block from the stored
 * state and the value, then passes both to C_2.D. Kind 0 uses the LoggingScaffold block and any
 * other kind the SearchPageView block.
 */
package com.misano.feature.logging.components;

import androidx.compose.foundation.e0_2;
import androidx.compose.foundation.gestures.Z_2;

import kotlin.Unit;

import kotlinx.coroutines.C_2;

public final class ScrollCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlinx.coroutines.internal.c_2 scope;
    /**
     * Declared as Z_2 but cast to e0_2 for kind 0 and to lazy.r_2 otherwise. The object passed
     * must match the kind, or invoke throws ClassCastException.
     */
    public final Z_2 state;

    public ScrollCallback(kotlinx.coroutines.internal.c_2 scope, Z_2 state, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        // A null argument throws NullPointerException here when unboxed, before any block is
        // built.
        float it = ((Float) p1).floatValue();
        switch (i) {
            case 0:
                {
                    kotlin.jvm.functions.Function2 block = new LoggingScaffoldKt$LoggingScaffold$1$1$2$1$1((e0_2) this.state, it, null);
                    C_2.D(this.scope, null, null, block, 3);
                    return Unit.INSTANCE;
                }
            default:
                {
                    kotlin.jvm.functions.Function2 block = new SearchPageViewKt$SearchPageView$1$2$1$1((androidx.compose.foundation.lazy.r_2) this.state, it, null);
                    C_2.D(this.scope, null, null, block, 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
