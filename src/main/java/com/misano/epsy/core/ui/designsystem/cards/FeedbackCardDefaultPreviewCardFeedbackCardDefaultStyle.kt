/*
 * Registers FeedbackCardDefaultPreview with the Showkase browser as the default style of the
 * Feedback Card entry in the Card group.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * componentKey follows the same pattern as the card entries beside it: package, preview function,
 * group, component and style joined by underscores.
 */
public val FeedbackCardDefaultPreviewCardFeedbackCardDefaultStyle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.cards_FeedbackCardDefaultPreview_null_Card_FeedbackCard_0_DefaultStyle",
    group = "Card",
    componentName = "Feedback Card",
    componentKDoc = "",
    component = @Composable { FeedbackCardDefaultPreview() },
    styleName = "Default Style",
    isDefaultStyle = true
)
