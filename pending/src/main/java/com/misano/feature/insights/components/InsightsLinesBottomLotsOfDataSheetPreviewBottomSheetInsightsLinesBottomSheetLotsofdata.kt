package com.misano.feature.insights.components

import androidx.compose.runtime.Composable

/**
 * Held in a top-level val, so this lambda is created once and reused.
 */
private val lotsOfDataSheetPreviewLambda = @Composable {
  InsightsLinesBottomLotsOfDataSheetPreview()
}
