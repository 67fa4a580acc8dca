/*
 * Builds two shared composable lambdas once, when the class loads. Each wraps a SkippableContent
 * instance that draws nothing. Each gets its own int key.
 */
package com.misano.epsy.core.ui.components;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl emptyContent;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl otherEmptyContent;

    static {
        SkippableContent first = SkippableContent.FIRST;
        emptyContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-947276790, false, first);
        SkippableContent second = SkippableContent.SECOND;
        otherEmptyContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(2095978483, false, second);
    }
}
