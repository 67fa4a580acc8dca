/*
 * Composable wrapper that replays a stored call with fixed arguments. The kind 0 constructor
 * captures arguments for LoggingComposables.LoggingItemRow, and the kind 1 constructor captures
 * those for G_2.b. invoke passes them back with the Composer it receives. The two constructors are
 * told apart by parameter types, and each sets kind itself.
 */
package com.misano.feature.logging.components;

import androidx.compose.foundation.layout.M0_2;

import com.google.android.gms.internal.mlkit_vision_common.G_2;

import kotlin.Unit;

public final class LoggingComponentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object content;
    public final Object value;
    /**
     * Typed as kotlin.e_2 so it can hold a Function1 for kind 0 or a Function3 for kind 1; invoke
     * casts it back by kind.
     */
    public final kotlin.e_2 onChange;
    public final boolean enabled;
    /**
     * Holds a Function1 for kind 0 and an M0_2 for kind 1; the name fits only the second.
     */
    public final Object modifier;
    public final int changed;
    public final int changedMask;

    public LoggingComponentLambda(kotlin.jvm.functions.Function2 content, androidx.compose.runtime.internal.ComposableLambdaImpl value, kotlin.jvm.functions.Function3 onChange, boolean enabled, M0_2 modifier, int changed, int changedMask) {
        this.kind = 1;
        this.content = content;
        this.value = value;
        this.onChange = onChange;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    public LoggingComponentLambda(androidx.compose.foundation.lazy.c_2 content, int changed, LoggingItem value, boolean enabled, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function1 modifier, int changedMask) {
        this.kind = 0;
        this.content = content;
        this.changed = changed;
        this.value = value;
        this.enabled = enabled;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        Integer flags = (Integer) p2;
        switch (kind) {
            case 0:
                {
                    // The result is discarded; the call only makes a null p2 throw before the row
                    // is drawn.
                    flags.intValue();
                    // For kind 0, changedMask carries the flags and changed is passed as a plain
                    // int argument. Kind 1 swaps those roles: it uses changed for the flags and
                    // passes changedMask last.
                    int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
                    LoggingComposables.LoggingItemRow((androidx.compose.foundation.lazy.c_2) this.content, this.changed, (LoggingItem) this.value, this.enabled, (kotlin.jvm.functions.Function1) this.onChange, (kotlin.jvm.functions.Function1) this.modifier, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    flags.getClass();
                    int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    G_2.b((kotlin.jvm.functions.Function2) this.content, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.value, (kotlin.jvm.functions.Function3) this.onChange, this.enabled, (M0_2) this.modifier, composer, updatedChanged, this.changedMask);
                    return Unit.INSTANCE;
                }
        }
    }
}
