/*
 * Adds DonutChartTwoColorsPreview to the Showkase browser as the "Two colors" style of the "Donut
 * Chart" component in the Chart group. It is one of the Donut Chart styles, and it is not the
 * default one.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val DonutChartTwoColorsPreviewChartDonutChartTwocolors: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
      componentKey = "com.misano.epsy.core.ui.designsystem.charts_DonutChartTwoColorsPreview_null_Chart_DonutChart_0_Twocolors",
      group = "Chart",
      componentName = "Donut Chart",
      componentKDoc = "",
      component = @Composable { DonutChartTwoColorsPreview() },
      styleName = "Two colors",
      isDefaultStyle = false,
    )
