/*
 * Holds one composable lambda, built once at class load, that wraps the RecordVideoIconContent
 * singleton under a fixed key.
 */
package com.misano.feature.logging.recordvideo;

public abstract class RecordVideoComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda;

    static {
        RecordVideoIconContent content = RecordVideoIconContent.INSTANCE;
        composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(2058642056, false, content);
    }
}
