/*
 * Holds one module-internal composable lambda that calls DonutChartTwoColorsPreview with no
 * arguments.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.runtime.Composable

internal val ComposableSingletonsDonutChartTwoColorsPreviewChartDonutChartTwocolorsKt: @Composable () -> Unit = {
		DonutChartTwoColorsPreview()
}
