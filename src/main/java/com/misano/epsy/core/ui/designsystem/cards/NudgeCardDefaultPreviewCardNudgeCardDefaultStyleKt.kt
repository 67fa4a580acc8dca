/*
 * Lists the nudge card preview in the Showkase component browser under the Card group.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The component lambda only calls NudgeCardDefaultPreview, and isDefaultStyle marks it as the main
 * style of Nudge Card.
 */
val NudgeCardDefaultPreviewCardNudgeCardDefaultStyle: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    componentKey =
      "com.misano.epsy.core.ui.designsystem.cards_NudgeCardDefaultPreview_null_Card_NudgeCard_0_DefaultStyle",
    group = "Card",
    componentName = "Nudge Card",
    componentKDoc = "",
    component = @Composable { NudgeCardDefaultPreview() },
    styleName = "Default Style",
    isDefaultStyle = true,
  )
