/*
 * Adds DonutChartInteractPreview to the Showkase browser as the "Interact" style of the "Donut
 * Chart" component in the Chart group. It shares its componentName with the other Donut Chart
 * entries, and it is not the default style.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val DonutChartInteractPreviewChartDonutChartInteract: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
      componentKey = "com.misano.epsy.core.ui.designsystem.charts_DonutChartInteractPreview_null_Chart_DonutChart_0_Interact",
      group = "Chart",
      componentName = "Donut Chart",
      componentKDoc = "",
      component = @Composable { DonutChartInteractPreview() },
      styleName = "Interact",
      isDefaultStyle = false,
    )
