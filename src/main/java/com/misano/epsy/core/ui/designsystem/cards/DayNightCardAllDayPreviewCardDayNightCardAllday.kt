/*
 * Registers DayNightCardAllDayPreview with the Showkase browser as the non-default "All day" style
 * of the Day Night Card entry in the Card group.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Shares its componentName with the All night and Default Style entries, so the browser lists the
 * three as styles of one component.
 */
public val DayNightCardAllDayPreviewCardDayNightCardAllday: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.cards_DayNightCardAllDayPreview_null_Card_DayNightCard_0_Allday",
    group = "Card",
    componentName = "Day Night Card",
    componentKDoc = "",
    component = @Composable { DayNightCardAllDayPreview() },
    styleName = "All day",
    isDefaultStyle = false
)
