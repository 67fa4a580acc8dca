/*
 * Registers the loading-failed preview with the Showkase browser as the non-default Loading Failed
 * style of Insights View, sharing its group and component name with the other two styles.
 */
package com.misano.feature.insights.insights

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val InsightsLoadingFailedPreviewScreenInsightsInsightsViewLoadingFailed = ShowkaseBrowserComponent(
    component = @Composable {
        InsightsLoadingFailedPreview()
    },
    styleName = "Loading Failed",
    componentName = "Insights View",
    group = "Screen.Insights",
    componentKDoc = "",
    isDefaultStyle = false,
    componentKey = "com.misano.feature.insights.insights_InsightsLoadingFailedPreview_null_Screen.Insights_InsightsView_0_LoadingFailed"
)
