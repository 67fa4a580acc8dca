/*
 * Registers the loaded-state preview with the Showkase browser as the default style of Insights
 * View in the Screen.Insights group, while both sibling styles set isDefaultStyle to false.
 */
package com.misano.feature.insights.insights

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val InsightsLoadedPreviewScreenInsightsInsightsViewDefaultStyle = ShowkaseBrowserComponent(
    component = @Composable {
        InsightsLoadedPreview()
    },
    styleName = "Default Style",
    componentName = "Insights View",
    group = "Screen.Insights",
    componentKDoc = "",
    isDefaultStyle = true,
    componentKey = "com.misano.feature.insights.insights_InsightsLoadedPreview_null_Screen.Insights_InsightsView_0_DefaultStyle"
)
