package com.misano.feature.insights.components

import androidx.compose.runtime.Composable

/**
 * Private to this file; the lambda is built once and then shared.
 */
private val subHeaderPreviewLambda = @Composable {
  InsightsSubHeaderPreview()
}
