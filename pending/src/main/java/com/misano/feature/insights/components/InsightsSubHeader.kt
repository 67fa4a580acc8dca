package com.misano.feature.insights.components

import androidx.compose.runtime.Composable

/**
 * Stable lambda instance for the skeleton placeholder, created only once per process.
 */
private val subHeaderSkeletonLambda = @Composable {
  InsightsSubHeaderSkeleton()
}
