/*
 * Lists the "One section" style of the Skeleton Card in the Showkase browser's Card group, drawn
 * by SkeletonCardOneSectionPreview.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This is a non-default style; it groups with the Skeleton Card default entry because both use the
 * same componentName.
 */
public val SkeletonCardOneSectionPreviewCardSkeletonCardOnesection: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
      styleName = "One section",
      group = "Card",
      componentKey = "com.misano.epsy.core.ui.designsystem.cards_SkeletonCardOneSectionPreview_null_Card_SkeletonCard_0_Onesection",
      componentName = "Skeleton Card",
      componentKDoc = "",
      component = @Composable { SkeletonCardOneSectionPreview() },
      isDefaultStyle = false,
    )
