/*
 * Holds one module-internal composable lambda that calls DonutChartThreeColorsPreview with no
 * arguments.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.runtime.Composable

internal val ComposableSingletonsDonutChartThreeColorsPreviewChartDonutChartThreecolorsKt: @Composable () -> Unit = {
		DonutChartThreeColorsPreview()
}
