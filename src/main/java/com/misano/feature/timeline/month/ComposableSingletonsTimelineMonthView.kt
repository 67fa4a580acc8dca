package com.misano.feature.timeline.month

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentMapOf

// Preview content: the month renderer in its default state, wrapped in a Surface
internal val timelineMonthPreviewContent: @Composable () -> Unit = {
    Surface {
        // Empty map and no-op callbacks give the preview static content that ignores all input.
        Renderer(
            MonthUiState.Default,
            persistentMapOf(),
            {},
            {},
        )
    }
}
