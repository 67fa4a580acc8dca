package com.misano.feature.insights.insights.ui.component;

public abstract class SideDataComposables {
    /**
     * Each holder is created once at class load with its own integer key and a different wrapped
     * item, so no two fields share content.
     */
    public static final androidx.compose.runtime.internal.a_2 leftLambda = new androidx.compose.runtime.internal.a_2(724656519, InsightsLazyItems.stickyHeaderItem, false);
    public static final androidx.compose.runtime.internal.a_2 rightLambda = new androidx.compose.runtime.internal.a_2(-1034342673, InsightsLazyItems.dividerItem, false);
    public static final androidx.compose.runtime.internal.a_2 bothLambda = new androidx.compose.runtime.internal.a_2(1961915800, InsightsLazyItems.spacerItem, false);
    public static final androidx.compose.runtime.internal.a_2 defaultLambda = new androidx.compose.runtime.internal.a_2(883487811, HeadingText.INSTANCE, false);
}
