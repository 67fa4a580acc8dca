package app.ui.compose;

import androidx.compose.runtime.internal.a_2;

/**
 * Holds prebuilt lambdas that are shared across all uses instead of being created per call.
 */
public abstract class ComposableLambdas {
    public static final a_2 firstLambda;
    public static final a_2 secondLambda;

    static {
        SentryTracedContent sentryTracedContent = SentryTracedContent.INSTANCE;
        firstLambda = new a_2(852111531, sentryTracedContent, false);
        SkippableLambda skippableLambda = SkippableLambda.INSTANCE;
        secondLambda = new a_2(-1840650110, skippableLambda, false);
    }
}
