package com.misano.epsy.core.ui.components;

/**
 * Callback that draws RowWithWeightWraps with the stored size, modifier and content.
 */
public final class FloatContentLambda implements kotlin.jvm.functions.Function2 {
    public final float size;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final int flags;

    public FloatContentLambda(
            float size,
            androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.internal.ComposableLambdaImpl content,
            int flags) {
        this.size = size;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        androidx.compose.runtime.Composer composeRef = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).intValue();
        float size = this.size;
        androidx.compose.ui.Modifier modifier = this.modifier;
        androidx.compose.runtime.internal.ComposableLambdaImpl content = this.content;
        // The low bit of flags is set on every call. p1 is unboxed and discarded, so it must be a
        // non-null Integer.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SharedComponentsKt.RowWithWeightWraps(size, modifier, content, composeRef, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
