package com.misano.feature.insights.components

import androidx.compose.runtime.Composable

/**
 * Kept as one private lambda instance for the default-style sheet preview.
 */
private val sheetDefaultPreviewLambda = @Composable {
  InsightsLinesBottomSheetDefaultPreview()
}
