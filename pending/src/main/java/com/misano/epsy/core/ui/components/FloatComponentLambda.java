/*
 * Stores the arguments of a ReportIcon call and repeats that call each time it is invoked with a
 * Composer and an Integer, returning Unit.
 */
package com.misano.epsy.core.ui.components;

public final class FloatComponentLambda implements kotlin.jvm.functions.Function2 {
    public final Mood params;
    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final int flags;
    public final int flags2;

    public FloatComponentLambda(Mood params, androidx.compose.ui.Modifier modifier, float width, int flags, int flags2) {
        this.params = params;
        this.modifier = modifier;
        this.width = width;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composeRef = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).intValue();
        Mood params = this.params;
        androidx.compose.ui.Modifier modifier = this.modifier;
        float width = this.width;
        // flags gets bit 0 set before updateChangedFlags, while flags2 is passed after it
        // unchanged. A flags of 0 is sent as updateChangedFlags(1).
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int flags = this.flags2;
        SharedComponentsKt.ReportIcon(params, modifier, width, composeRef, changedFlags, flags);
        return kotlin.Unit.INSTANCE;
    }
}
