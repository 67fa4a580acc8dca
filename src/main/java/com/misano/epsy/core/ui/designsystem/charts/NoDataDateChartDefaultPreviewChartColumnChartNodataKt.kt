/*
 * Adds NoDataDateChartDefaultPreview to the Showkase browser as the "No data" style of the "Column
 * Chart" component in the Chart group. It is listed next to the Week and Year styles, and it is
 * not the default.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val NoDataDateChartDefaultPreviewChartColumnChartNodata: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
      componentKey = "com.misano.epsy.core.ui.designsystem.charts_NoDataDateChartDefaultPreview_null_Chart_ColumnChart_0_Nodata",
      group = "Chart",
      componentName = "Column Chart",
      componentKDoc = "",
      component = @Composable { NoDataDateChartDefaultPreview() },
      styleName = "No data",
      isDefaultStyle = false,
    )
