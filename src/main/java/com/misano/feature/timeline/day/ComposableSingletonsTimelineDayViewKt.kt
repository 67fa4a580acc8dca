/*
 * Holds preview composables that render Renderer in the initial day state with an empty map and an
 * empty trailing lambda, both alone and wrapped in a Surface.
 */
package com.misano.feature.timeline.day

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentMapOf

// Shared composable lambdas for the timeline day previews
object ComposableSingletonsTimelineDayViewKt {
    internal val lambda_1: @Composable () -> Unit = {
        Renderer(DayUiState.INITIAL, persistentMapOf(), navigatorForPreview) { }
    }

    /**
     * This reads lambda_1 when the object is initialized, so lambda_1 must stay declared above it
     * or it would still be null here.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Surface(content = lambda_1)
    }

    internal val lambda_3: @Composable () -> Unit = {
        Renderer(DayUiState.INITIAL, persistentMapOf(), navigatorForPreview) { }
    }

    internal val lambda_4: @Composable () -> Unit = {
        Surface(content = lambda_3)
    }
}
