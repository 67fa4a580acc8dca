/*
 * Holds one shared ComposableLambdaImpl, built once with key 953093210, around
 * SeizureIconComposable.INSTANCE.
 */
package com.misano.feature.logging.seizure.ui.component;

public abstract class SeizureComponents {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(953093210, false, SeizureIconComposable.INSTANCE);
}
