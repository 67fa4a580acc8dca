/*
 * Describes JournalCardPreview to the Showkase browser with a key, group TimelineCard, name
 * Journal Card and Default Style as its default style, matching the annotation on that preview,
 * with an empty KDoc.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val JournalCardPreviewTimelineCardJournalCardDefaultStyle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey =
        "com.misano.feature.timeline.day.ui_JournalCardPreview_null_TimelineCard_JournalCard_0_DefaultStyle",
    group = "TimelineCard",
    componentName = "Journal Card",
    componentKDoc = "",
    component = @Composable { JournalCardPreview() },
    styleName = "Default Style",
    isDefaultStyle = true
)
