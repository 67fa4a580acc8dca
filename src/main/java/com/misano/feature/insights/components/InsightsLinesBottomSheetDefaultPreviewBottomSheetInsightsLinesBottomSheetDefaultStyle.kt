/*
 * Registers the six-row preview of the Insights Lines Bottom Sheet with the Showkase component
 * browser as the default style of that component in the BottomSheet group.
 */
package com.misano.feature.insights.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

private val sheetDefaultPreviewLambda = @Composable {
  InsightsLinesBottomSheetDefaultPreview()
}

/**
 * Only this entry among the Insights Lines Bottom Sheet registrations sets isDefaultStyle to true;
 * the "No data" and "Lots of data" entries are its alternates. The getter below returns this
 * single instance.
 */
private val InsightsLinesBottomSheetDefaultPreviewBottomSheetInsightsLinesBottomSheetDefaultStyle =
  ShowkaseBrowserComponent(
    componentKey = "com.misano.feature.insights.components_InsightsLinesBottomSheetDefaultPreview_null_BottomSheet_InsightsLinesBottomSheet_0_DefaultStyle",
    group = "BottomSheet",
    componentName = "Insights Lines Bottom Sheet",
    componentKDoc = "",
    component = @Composable { InsightsLinesBottomSheetDefaultPreview() },
    styleName = "Default Style",
    isDefaultStyle = true,
  )

public fun getInsightsLinesBottomSheetDefaultPreviewBottomSheetInsightsLinesBottomSheetDefaultStyle():
    ShowkaseBrowserComponent = InsightsLinesBottomSheetDefaultPreviewBottomSheetInsightsLinesBottomSheetDefaultStyle
