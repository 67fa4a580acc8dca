/*
 * Registers DayNightCardDefaultPreview with the Showkase browser as the default style of the Day
 * Night Card entry in the Card group.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Of the three Day Night Card entries, only this one sets isDefaultStyle to true, marking it as
 * the component's main style.
 */
public val DayNightCardDefaultPreviewCardDayNightCardDefaultStyle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.cards_DayNightCardDefaultPreview_null_Card_DayNightCard_0_DefaultStyle",
    group = "Card",
    componentName = "Day Night Card",
    componentKDoc = "",
    component = @Composable { DayNightCardDefaultPreview() },
    styleName = "Default Style",
    isDefaultStyle = true
)
