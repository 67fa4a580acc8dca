/*
 * Draws a full-width, 92 dp tall strip whose background fades from fully transparent at the top to
 * solid neutral grey at the bottom, and reacts to taps. A tap passes the strip's height in pixels
 * to scrollUp, so the caller can scroll its content upward by exactly the strip's height.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.theme.EpsyTheme

@Composable
fun BlankSpace(
    modifier: Modifier = Modifier,
    scrollUp: (Float) -> Unit = {}
) {
    // Converted with the current screen density so the scroll distance matches the drawn 92 dp
    // height; at density 2.0 this is 184 px.
    val spaceHeightPx = with(LocalDensity.current) { 92.dp.toPx() }
    // Paired with indication = null below, so taps on the strip show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Clicking the space scrolls up by its own height
    val onClick = remember(spaceHeightPx, scrollUp) {
        { scrollUp.invoke(spaceHeightPx) }
    }

    Box(
        modifier = modifier
            .height(height = 92.dp)
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        EpsyTheme.colors.neutralGrey70.copy(alpha = 0f),
                        EpsyTheme.colors.neutralGrey70
                    )
                )
            )
            .clickable(interactionSource = interactionSource,
                indication = null,
                onClick = onClick)
    )
}
