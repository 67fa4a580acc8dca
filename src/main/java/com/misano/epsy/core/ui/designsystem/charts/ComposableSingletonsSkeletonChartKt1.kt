/*
 * Holds one module-internal composable lambda that calls SkeletonChart with no arguments.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.runtime.Composable

internal val ComposableSingletonsSkeletonChartKt: @Composable () -> Unit = {
		SkeletonChart()
}
