package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$LoadingCardPreviewTimelineCardLoadingCardKt` {
    /**
     * Captures nothing and only calls LoadingCardPreview, so this single instance serves every
     * use.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1054032259,
        false,
        @Composable {
            com.misano.feature.timeline.day.ui.LoadingCardPreview()
        }
    ) as Function2<Composer, Int, Unit>
}
