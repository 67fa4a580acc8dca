package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Adds WeekColumnChartDefaultPreview to the Showkase browser as the "Week" style of the "Column
 * Chart" component in the Chart group. It sits next to the Year and No data styles, and it is not
 * the default.
 */
val WeekColumnChartDefaultPreviewChartColumnChartWeek: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
      componentKey = "com.misano.epsy.core.ui.designsystem.charts_WeekColumnChartDefaultPreview_null_Chart_ColumnChart_0_Week",
      group = "Chart",
      componentName = "Column Chart",
      componentKDoc = "",
      component = @Composable { WeekColumnChartDefaultPreview() },
      styleName = "Week",
      isDefaultStyle = false,
    )
