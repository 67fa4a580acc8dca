package com.misano.feature.logging.seizure.ui.component;

public abstract class SeizureComponents {

    /**
     * Wraps the single SeizureIconComposable instance with a fixed integer key.
     */
    public static final androidx.compose.runtime.internal.a_2 iconLambda = new androidx.compose.runtime.internal.a_2(953093210, SeizureIconComposable.INSTANCE, false);
}
