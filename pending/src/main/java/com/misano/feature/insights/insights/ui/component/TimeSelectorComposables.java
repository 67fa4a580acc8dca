/*
 * Holds one composable lambda wrapping InsightsLazyItems.contentItem, created once when the class
 * initializes and shared by every caller.
 */
package com.misano.feature.insights.insights.ui.component;

public abstract class TimeSelectorComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl content = new androidx.compose.runtime.internal.ComposableLambdaImpl(1467139674, false, InsightsLazyItems.contentItem);
}
