/*
 * Builds two shared ComposableLambdaImpl objects once, at class load, each wrapping a singleton
 * body under a fixed integer key.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl firstLambda;
    public static final ComposableLambdaImpl secondLambda;

    static {
        SentryTracedContent sentryTracedContent = SentryTracedContent.INSTANCE;
        firstLambda = new ComposableLambdaImpl(852111531, false, sentryTracedContent);
        SkippableLambda skippableLambda = SkippableLambda.INSTANCE;
        // Wraps SkippableLambda.INSTANCE, so secondLambda emits no content.
        secondLambda = new ComposableLambdaImpl(-1840650110, false, skippableLambda);
    }
}
