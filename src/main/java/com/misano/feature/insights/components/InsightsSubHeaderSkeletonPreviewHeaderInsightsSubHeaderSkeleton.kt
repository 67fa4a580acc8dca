/*
 * Registers the sub-header skeleton preview with the Showkase component browser as the non-default
 * "Skeleton" style of "Insights Sub Header" in the Header group.
 */
package com.misano.feature.insights.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

private val subHeaderSkeletonPreviewLambda = @Composable {
  InsightsSubHeaderSkeletonPreview()
}

/**
 * Shares its component name and group with the default sub-header entry, so the browser lists both
 * styles under one component. The getter returns this single instance.
 */
private val InsightsSubHeaderSkeletonPreviewHeaderInsightsSubHeaderSkeleton =
  ShowkaseBrowserComponent(
    componentKey = "com.misano.feature.insights.components_InsightsSubHeaderSkeletonPreview_null_Header_InsightsSubHeader_0_Skeleton",
    group = "Header",
    componentName = "Insights Sub Header",
    componentKDoc = "",
    component = @Composable { InsightsSubHeaderSkeletonPreview() },
    styleName = "Skeleton",
    isDefaultStyle = false,
  )

public fun getInsightsSubHeaderSkeletonPreviewHeaderInsightsSubHeaderSkeleton():
    ShowkaseBrowserComponent = InsightsSubHeaderSkeletonPreviewHeaderInsightsSubHeaderSkeleton
