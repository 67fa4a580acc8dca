/*
 * Describes LoadingCardPreview to the Showkase browser in group TimelineCard under the name
 * Loading Card, with no style name, not marked as a default style, and an empty KDoc.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val LoadingCardPreviewTimelineCardLoadingCard: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey =
        "com.misano.feature.timeline.day.ui_LoadingCardPreview_null_TimelineCard_LoadingCard_0_null",
    group = "TimelineCard",
    componentName = "Loading Card",
    componentKDoc = "",
    component = @Composable { LoadingCardPreview() },
    isDefaultStyle = false
)
