package com.misano.feature.insights.insights

import androidx.compose.runtime.Composable

/**
 * Holds the loading-failed composable as a single shared instance, created once with the object.
 */
internal object ComposableSingletonsInsightsViewKt {
    /**
     * Loading failed view with a reload action that does nothing.
     */
    val lambda1: @Composable () -> Unit = {
        RenderLoadingFailedView(
            onReloadClick = {
            })
    }
}
