/*
 * Registers a Showkase browser entry in the Card group that shows
 * ShareInsightsCardCaregiverPreview as the "Caregiver" style of the Share Insights Card.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This is not the default style; it sits beside the default entry because both use the
 * componentName "Share Insights Card".
 */
public val ShareInsightsCardCaregiverPreviewCardShareInsightsCardCaregiver: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
      styleName = "Caregiver",
      group = "Card",
      componentKey = "com.misano.epsy.core.ui.designsystem.cards_ShareInsightsCardCaregiverPreview_null_Card_ShareInsightsCard_0_Caregiver",
      componentName = "Share Insights Card",
      componentKDoc = "",
      component = @Composable { ShareInsightsCardCaregiverPreview() },
      isDefaultStyle = false,
    )
