package com.misano.feature.home.ui.component;

import androidx.compose.foundation.gestures.snapping.g_2;

/**
 * All six arguments are ignored, so no input can change the result.
 */
public final class HomeNoOpSnapping implements g_2 {
    // Always snaps to offset 0.
    @Override
    public final int b(int distance, int low, int high, int start, int end, int limit) {
        return 0;
    }
}
