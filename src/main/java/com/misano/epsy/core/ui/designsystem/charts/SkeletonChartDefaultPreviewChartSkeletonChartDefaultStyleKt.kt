/*
 * Registers SkeletonChartDefaultPreview in the Showkase browser as the "Default Style" of the
 * "Skeleton Chart" component in the Chart group. It is the only Skeleton Chart entry here, and it
 * is marked as that component's default.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val SkeletonChartDefaultPreviewChartSkeletonChartDefaultStyle: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
      componentKey = "com.misano.epsy.core.ui.designsystem.charts_SkeletonChartDefaultPreview_null_Chart_SkeletonChart_0_DefaultStyle",
      group = "Chart",
      componentName = "Skeleton Chart",
      componentKDoc = "",
      component = @Composable { SkeletonChartDefaultPreview() },
      styleName = "Default Style",
      isDefaultStyle = true,
    )
