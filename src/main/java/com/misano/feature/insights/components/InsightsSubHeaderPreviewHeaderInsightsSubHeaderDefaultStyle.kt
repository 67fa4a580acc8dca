/*
 * Registers the interactive sub-header preview with the Showkase component browser as the default
 * style of "Insights Sub Header" in the Header group.
 */
package com.misano.feature.insights.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

private val subHeaderPreviewLambda = @Composable {
  InsightsSubHeaderPreview()
}

/**
 * Built once with the file's top-level values; the getter returns this instance, and the browser
 * renders it through InsightsSubHeaderPreview.
 */
private val InsightsSubHeaderPreviewHeaderInsightsSubHeaderDefaultStyle = ShowkaseBrowserComponent(
    componentKey = "com.misano.feature.insights.components_InsightsSubHeaderPreview_null_Header_InsightsSubHeader_0_DefaultStyle",
    group = "Header",
    componentName = "Insights Sub Header",
    componentKDoc = "",
    component = @Composable { InsightsSubHeaderPreview() },
    styleName = "Default Style",
    isDefaultStyle = true,
)

public fun getInsightsSubHeaderPreviewHeaderInsightsSubHeaderDefaultStyle(): ShowkaseBrowserComponent =
    InsightsSubHeaderPreviewHeaderInsightsSubHeaderDefaultStyle
