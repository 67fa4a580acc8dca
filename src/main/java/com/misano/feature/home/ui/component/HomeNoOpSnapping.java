/*
 * Implements SnapPosition by returning 0 whatever the six int arguments are, so no layout input
 * changes the result.
 */
package com.misano.feature.home.ui.component;

import androidx.compose.foundation.gestures.snapping.SnapPosition;

public final class HomeNoOpSnapping implements SnapPosition {
    // Always snaps to offset 0.
    @Override
    public final int position(int distance, int low, int high, int start, int end, int limit) {
        return 0;
    }
}
