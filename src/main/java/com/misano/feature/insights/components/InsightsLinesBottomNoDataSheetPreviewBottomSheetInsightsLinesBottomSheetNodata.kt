/*
 * Registers the empty-list preview of the Insights Lines Bottom Sheet with the Showkase component
 * browser. It sits in the BottomSheet group as the non-default "No data" style of that component
 * name.
 */
package com.misano.feature.insights.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

private val noDataSheetPreviewLambda = @Composable {
  InsightsLinesBottomNoDataSheetPreview()
}

/**
 * Created once with the file's top-level values; the public getter hands back this instance each
 * time, and the browser draws it by calling the preview composable.
 */
private val InsightsLinesBottomNoDataSheetPreviewBottomSheetInsightsLinesBottomSheetNodata =
  ShowkaseBrowserComponent(
    componentKey = "com.misano.feature.insights.components_InsightsLinesBottomNoDataSheetPreview_null_BottomSheet_InsightsLinesBottomSheet_0_Nodata",
    group = "BottomSheet",
    componentName = "Insights Lines Bottom Sheet",
    componentKDoc = "",
    component = @Composable { InsightsLinesBottomNoDataSheetPreview() },
    styleName = "No data",
    isDefaultStyle = false,
  )

public fun getInsightsLinesBottomNoDataSheetPreviewBottomSheetInsightsLinesBottomSheetNodata(): ShowkaseBrowserComponent =
    InsightsLinesBottomNoDataSheetPreviewBottomSheetInsightsLinesBottomSheetNodata
