/*
 * Registers the skeleton preview with the Showkase browser as the Skeleton style of Insights View;
 * its component key differs from its siblings only in preview name and style suffix.
 */
package com.misano.feature.insights.insights

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val InsightsSkeletonPreviewScreenInsightsInsightsViewSkeleton = ShowkaseBrowserComponent(
    component = @Composable {
        InsightsSkeletonPreview()
    },
    styleName = "Skeleton",
    componentName = "Insights View",
    group = "Screen.Insights",
    componentKDoc = "",
    isDefaultStyle = false,
    componentKey = "com.misano.feature.insights.insights_InsightsSkeletonPreview_null_Screen.Insights_InsightsView_0_Skeleton"
)
