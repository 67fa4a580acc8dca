/*
 * Holds four composable lambdas, each created once when the class initializes and shared by every
 * user. Each gets its own integer as the first argument and false as the second, and wraps a body
 * from InsightsLazyItems or HeadingText.INSTANCE.
 */
package com.misano.feature.insights.insights.ui.component;

public abstract class SideDataComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl leftLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(724656519, false, InsightsLazyItems.stickyHeaderItem);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl rightLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1034342673, false, InsightsLazyItems.dividerItem);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl bothLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1961915800, false, InsightsLazyItems.spacerItem);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaultLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(883487811, false, HeadingText.INSTANCE);
}
