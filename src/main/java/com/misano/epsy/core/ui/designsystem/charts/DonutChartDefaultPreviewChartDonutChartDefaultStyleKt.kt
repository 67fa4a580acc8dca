/*
 * Registers DonutChartDefaultPreview in the Showkase browser as the "Default Style" of the "Donut
 * Chart" component in the Chart group. It is the only Donut Chart entry here with isDefaultStyle
 * set to true.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val DonutChartDefaultPreviewChartDonutChartDefaultStyle: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
      componentKey = "com.misano.epsy.core.ui.designsystem.charts_DonutChartDefaultPreview_null_Chart_DonutChart_0_DefaultStyle",
      group = "Chart",
      componentName = "Donut Chart",
      componentKDoc = "",
      component = @Composable { DonutChartDefaultPreview() },
      styleName = "Default Style",
      isDefaultStyle = true,
    )
