/*
 * Describes the lines card preview as one entry for the Showkase component browser, in the Card
 * group.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * As a non-default style, it appears as the Without subheading variant under Lines Card.
 */
val LinesCardWithoutSubheadingPreviewCardLinesCardWithoutsubheading: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    componentKey =
      "com.misano.epsy.core.ui.designsystem.cards_LinesCardWithoutSubheadingPreview_null_Card_LinesCard_0_Withoutsubheading",
    group = "Card",
    componentName = "Lines Card",
    componentKDoc = "",
    component = @Composable { LinesCardWithoutSubheadingPreview() },
    styleName = "Without subheading",
    isDefaultStyle = false,
  )
