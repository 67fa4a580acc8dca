/*
 * Holds one module-internal composable lambda that calls YearColumnChartDefaultPreview with no
 * arguments.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.runtime.Composable

internal val ComposableSingletonsYearColumnChartDefaultPreviewChartColumnChartYearKt: @Composable () -> Unit = {
		YearColumnChartDefaultPreview()
}
