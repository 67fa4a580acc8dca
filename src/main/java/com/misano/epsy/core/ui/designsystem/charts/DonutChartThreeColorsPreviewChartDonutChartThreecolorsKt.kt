/*
 * Adds DonutChartThreeColorsPreview to the Showkase browser as the "Three colors" style of the
 * "Donut Chart" component in the Chart group. It is listed next to the other Donut Chart styles,
 * and it is not the default.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val DonutChartThreeColorsPreviewChartDonutChartThreecolors: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
      componentKey = "com.misano.epsy.core.ui.designsystem.charts_DonutChartThreeColorsPreview_null_Chart_DonutChart_0_Threecolors",
      group = "Chart",
      componentName = "Donut Chart",
      componentKDoc = "",
      component = @Composable { DonutChartThreeColorsPreview() },
      styleName = "Three colors",
      isDefaultStyle = false,
    )
