package com.misano.feature.insights.components

import androidx.compose.runtime.Composable

/**
 * One lambda instance wrapping the share sheet preview, built when first needed.
 */
private val shareBottomSheetPreviewLambda = @Composable {
  InsightsShareBottomSheetPreview()
}
