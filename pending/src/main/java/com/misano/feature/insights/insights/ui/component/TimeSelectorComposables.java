package com.misano.feature.insights.insights.ui.component;

public abstract class TimeSelectorComposables {
    /**
     * Created once at class load and shared. Key 1467139674 wraps InsightsLazyItems.contentItem.
     */
    public static final androidx.compose.runtime.internal.a_2 content = new androidx.compose.runtime.internal.a_2(1467139674, InsightsLazyItems.contentItem, false);
}
