/*
 * Holds one module-internal composable lambda that calls NoDataDateChartDefaultPreview with no
 * arguments.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.runtime.Composable

internal val ComposableSingletonsNoDataDateChartDefaultPreviewChartColumnChartNodataKt: @Composable () -> Unit = {
		NoDataDateChartDefaultPreview()
}
