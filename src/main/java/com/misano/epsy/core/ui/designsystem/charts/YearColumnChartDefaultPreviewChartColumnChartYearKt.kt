package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Adds YearColumnChartDefaultPreview to the Showkase browser as the "Year" style of the "Column
 * Chart" component in the Chart group. It sits next to the Week and No data styles, and it is not
 * the default.
 */
val YearColumnChartDefaultPreviewChartColumnChartYear: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
      componentKey = "com.misano.epsy.core.ui.designsystem.charts_YearColumnChartDefaultPreview_null_Chart_ColumnChart_0_Year",
      group = "Chart",
      componentName = "Column Chart",
      componentKDoc = "",
      component = @Composable { YearColumnChartDefaultPreview() },
      styleName = "Year",
      isDefaultStyle = false,
    )
