/*
 * Wraps the shared variant-0 SideEffectIconLambda once, at class initialization, in a
 * ComposableLambdaImpl with fixed key 831432298, so every reader gets one object.
 */
package com.misano.feature.logging.sideeffect;

public abstract class SideEffectIconContentHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl sideEffectIconContent;

    static {
        SideEffectIconLambda instance = SideEffectIconLambda.instance;
        sideEffectIconContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(831432298, false, instance);
    }
}
