/*
 * Holds one module-internal composable lambda that calls WeekColumnChartDefaultPreview with no
 * arguments.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.runtime.Composable

internal val ComposableSingletonsWeekColumnChartDefaultPreviewChartColumnChartWeekKt: @Composable () -> Unit = {
		WeekColumnChartDefaultPreview()
}
