/*
 * Holds one module-internal composable lambda that calls SkeletonChartDefaultPreview with no
 * arguments.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.runtime.Composable

internal val ComposableSingletonsSkeletonChartDefaultPreviewChartSkeletonChartDefaultStyleKt: @Composable () -> Unit = {
		SkeletonChartDefaultPreview()
}
