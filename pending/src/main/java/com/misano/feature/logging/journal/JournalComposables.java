/*
 * Holds one shared composable lambda built around IconRenderer.defaultInstance, so callers reuse
 * the kind 0 icon renderer.
 */
package com.misano.feature.logging.journal;

public abstract class JournalComposables {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(1261874328, false, IconRenderer.defaultInstance);

}
