/*
 * Registers SkeletonCardDefaultPreview with Showkase as the default style of the Skeleton Card in
 * the Card group.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Because isDefaultStyle is true, this is the main Skeleton Card entry; "One section" is the other
 * style under the same componentName.
 */
public val SkeletonCardDefaultPreviewCardSkeletonCardDefaultStyle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
      styleName = "Default Style",
      group = "Card",
      componentKey = "com.misano.epsy.core.ui.designsystem.cards_SkeletonCardDefaultPreview_null_Card_SkeletonCard_0_DefaultStyle",
      componentName = "Skeleton Card",
      componentKDoc = "",
      component = @Composable { SkeletonCardDefaultPreview() },
      isDefaultStyle = true,
    )
