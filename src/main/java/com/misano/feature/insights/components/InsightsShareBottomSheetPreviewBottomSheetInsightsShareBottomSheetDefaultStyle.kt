/*
 * Registers the Insights Share Bottom Sheet preview with the Showkase component browser as the
 * default style of that component, listed in the BottomSheet group.
 */
package com.misano.feature.insights.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

private val shareBottomSheetPreviewLambda = @Composable {
  InsightsShareBottomSheetPreview()
}

/**
 * Built once with the file's top-level values and returned unchanged by the public getter; the
 * browser renders it by calling the preview composable.
 */
private val InsightsShareBottomSheetPreviewBottomSheetInsightsShareBottomSheetDefaultStyle =
  ShowkaseBrowserComponent(
    componentKey = "com.misano.feature.insights.components_InsightsShareBottomSheetPreview_null_BottomSheet_InsightsShareBottomSheet_0_DefaultStyle",
    group = "BottomSheet",
    componentName = "Insights Share Bottom Sheet",
    componentKDoc = "",
    component = @Composable { InsightsShareBottomSheetPreview() },
    styleName = "Default Style",
    isDefaultStyle = true,
  )

public fun getInsightsShareBottomSheetPreviewBottomSheetInsightsShareBottomSheetDefaultStyle():
    ShowkaseBrowserComponent = InsightsShareBottomSheetPreviewBottomSheetInsightsShareBottomSheetDefaultStyle
