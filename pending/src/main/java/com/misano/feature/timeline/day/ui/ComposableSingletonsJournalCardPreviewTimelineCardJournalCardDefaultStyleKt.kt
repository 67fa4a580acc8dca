package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$JournalCardPreviewTimelineCardJournalCardDefaultStyleKt` {
    /**
     * Captures nothing and only calls JournalCardPreview, so this single instance serves every
     * use.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1226250511,
        false,
        @Composable {
            com.misano.feature.timeline.day.ui.JournalCardPreview()
        }
    ) as Function2<Composer, Int, Unit>
}
