/*
 * Registers the lots-of-data preview of the Insights Lines Bottom Sheet with the Showkase
 * component browser. It is listed under the BottomSheet group as the non-default "Lots of data"
 * style, next to the other styles that share the same component name.
 */
package com.misano.feature.insights.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

private val lotsOfDataSheetPreviewLambda = @Composable {
  InsightsLinesBottomLotsOfDataSheetPreview()
}

/**
 * Built once, together with the file's other top-level values. The getter below returns this same
 * instance on every call, and the component lambda calls the preview composable when the browser
 * draws it.
 */
private val InsightsLinesBottomLotsOfDataSheetPreviewBottomSheetInsightsLinesBottomSheetLotsofdata =
  ShowkaseBrowserComponent(
    componentKey = "com.misano.feature.insights.components_InsightsLinesBottomLotsOfDataSheetPreview_null_BottomSheet_InsightsLinesBottomSheet_0_Lotsofdata",
    group = "BottomSheet",
    componentName = "Insights Lines Bottom Sheet",
    componentKDoc = "",
    component = @Composable { InsightsLinesBottomLotsOfDataSheetPreview() },
    styleName = "Lots of data",
    isDefaultStyle = false,
  )

public fun getInsightsLinesBottomLotsOfDataSheetPreviewBottomSheetInsightsLinesBottomSheetLotsofdata(): ShowkaseBrowserComponent =
    InsightsLinesBottomLotsOfDataSheetPreviewBottomSheetInsightsLinesBottomSheetLotsofdata
