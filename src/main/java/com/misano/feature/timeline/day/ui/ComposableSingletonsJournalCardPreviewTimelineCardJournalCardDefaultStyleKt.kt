/*
 * Keeps one shared composable lambda that renders JournalCardPreview with no arguments.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsJournalCardPreviewTimelineCardJournalCardDefaultStyleKt {
    internal val lambda_1: @Composable () -> Unit = {
        com.misano.feature.timeline.day.ui.JournalCardPreview()
    }
}
