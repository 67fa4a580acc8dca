package com.misano.feature.logging.sideeffect;

public abstract class SideEffectIconContentHolder {
    public static final androidx.compose.runtime.internal.a_2 sideEffectIconContent;

    static {
        SideEffectIconLambda instance = SideEffectIconLambda.instance;
        // Wraps the shared case-0 instance, so this content draws the crossmark icon.
        sideEffectIconContent = new androidx.compose.runtime.internal.a_2(831432298, instance, false);
    }
}
