/*
 * Lists the list item card preview in the Showkase component browser.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Flagged as the default style, so it is the main variant shown for List Item Card.
 */
val ListItemCardDefaultPreviewCardListItemCardDefaultStyle: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    componentKey =
      "com.misano.epsy.core.ui.designsystem.cards_ListItemCardDefaultPreview_null_Card_ListItemCard_0_DefaultStyle",
    group = "Card",
    componentName = "List Item Card",
    componentKDoc = "",
    component = @Composable { ListItemCardDefaultPreview() },
    styleName = "Default Style",
    isDefaultStyle = true,
  )
