/*
 * Adds the "No data" style of the Share Insights Card to the Showkase browser's Card group, drawn
 * by ShareInsightsCardNoDataPreview.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This is a non-default style. Its componentKey differs from the other styles' keys only in the
 * preview name and the style suffix, which keeps it unique.
 */
public val ShareInsightsCardNoDataPreviewCardShareInsightsCardNodata: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
      styleName = "No data",
      group = "Card",
      componentKey = "com.misano.epsy.core.ui.designsystem.cards_ShareInsightsCardNoDataPreview_null_Card_ShareInsightsCard_0_Nodata",
      componentName = "Share Insights Card",
      componentKDoc = "",
      component = @Composable { ShareInsightsCardNoDataPreview() },
      isDefaultStyle = false,
    )
