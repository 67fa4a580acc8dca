/*
 * Holds thin slot wrappers that invoke their content directly, each tied to a receiver scope or an
 * input value. Only BaseCardBody adds a layout of its own.
 */
package com.misano.epsy.core.ui.designsystem

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import com.skydoves.balloon.compose.BalloonWindow

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityBody(content: @Composable () -> Unit) {
    content()
}

/** Card content laid out in a plain column. */
@Composable
internal fun ColumnScope.BaseCardBody(content: @Composable ColumnScope.() -> Unit) {
    Column {
        // Content receives the new inner Column's scope rather than the caller's.
        content()
    }
}

@Composable
internal fun ColumnScope.OutlinedCardBody(content: @Composable () -> Unit) {
    // Adds no outline or layout, so content is emitted straight into the enclosing column.
    content()
}

@Composable
internal fun BalloonBody(
    balloonWindow: BalloonWindow,
    content: @Composable (BalloonWindow) -> Unit,
) {
    // The balloon window is handed through unchanged so content can act on it.
    content(balloonWindow)
}

/** Passes only the width of the given size on to the content. */
@Composable
internal fun SizedBody(size: DpSize, content: @Composable (Dp) -> Unit) {
    content(size.width)
}
