/*
 * Registers ShareInsightsCardDefaultPreview with Showkase as the "Default Style" of the Share
 * Insights Card, in the Card group.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Of the three Share Insights Card entries, only this one has isDefaultStyle set to true. The
 * Caregiver and No data entries share its componentName as other styles.
 */
public val ShareInsightsCardDefaultPreviewCardShareInsightsCardDefaultStyle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
      styleName = "Default Style",
      group = "Card",
      componentKey = "com.misano.epsy.core.ui.designsystem.cards_ShareInsightsCardDefaultPreview_null_Card_ShareInsightsCard_0_DefaultStyle",
      componentName = "Share Insights Card",
      componentKDoc = "",
      component = @Composable { ShareInsightsCardDefaultPreview() },
      isDefaultStyle = true,
    )
