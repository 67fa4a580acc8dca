package com.misano.feature.insights.components

import androidx.compose.runtime.Composable

/**
 * A single reusable lambda that renders the skeleton preview without reallocating it.
 */
private val subHeaderSkeletonPreviewLambda = @Composable {
  InsightsSubHeaderSkeletonPreview()
}
