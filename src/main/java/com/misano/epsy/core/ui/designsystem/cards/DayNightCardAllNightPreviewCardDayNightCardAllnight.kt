/*
 * Registers DayNightCardAllNightPreview with the Showkase browser as the non-default "All night"
 * style of the Day Night Card entry in the Card group.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Only the preview function, key and style name differ from the All day entry; isDefaultStyle
 * stays false because the Default Style entry holds that role.
 */
public val DayNightCardAllNightPreviewCardDayNightCardAllnight: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.cards_DayNightCardAllNightPreview_null_Card_DayNightCard_0_Allnight",
    group = "Card",
    componentName = "Day Night Card",
    componentKDoc = "",
    component = @Composable { DayNightCardAllNightPreview() },
    styleName = "All night",
    isDefaultStyle = false
)
