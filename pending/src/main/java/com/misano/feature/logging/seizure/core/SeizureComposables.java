/*
 * Wraps the shared SeizureIconContent instance in a ComposableLambdaImpl once, when the class
 * initialises, and exposes it as the static content field.
 */
package com.misano.feature.logging.seizure.core;

/**
 * Holds the composable lambda wrapping {@link SeizureIconContent}.
 */
public abstract class SeizureComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    static {
        SeizureIconContent icon = SeizureIconContent.instance;
        content = new androidx.compose.runtime.internal.ComposableLambdaImpl(1004981405, false, icon);
    }
}
