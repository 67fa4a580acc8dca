package com.misano.feature.insights.components

import androidx.compose.runtime.Composable

/**
 * A single shared instance, initialized once, instead of a new lambda per call.
 */
private val noDataSheetPreviewLambda = @Composable {
  InsightsLinesBottomNoDataSheetPreview()
}
