/*
 * Registers the long-message FeedbackCard preview in the Showkase component browser as the "3
 * lines" style of the "Feedback Card" entry in the Card group.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * componentKey combines package, preview function, group, component and style names, and
 * isDefaultStyle false keeps this from being the entry's default style.
 */
public val FeedbackCardThreeLinesPreviewCardFeedbackCard3lines: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey = "com.misano.epsy.core.ui.designsystem.cards_FeedbackCardThreeLinesPreview_null_Card_FeedbackCard_0_3lines",
        group = "Card",
        componentName = "Feedback Card",
        componentKDoc = "",
        component = @Composable { FeedbackCardThreeLinesPreview() },
        styleName = "3 lines",
        isDefaultStyle = false,
    )
