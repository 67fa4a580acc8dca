/*
 * Draws a full-width row with a left arrow button, a date-range label and a right arrow button, so
 * the user can step a shown range backward or forward. The caller owns all the state: it passes
 * the label text, whether each direction is enabled, and the click callbacks, and this code only
 * reflects them. Both sides use the private round arrow button, which greys its arrow and drops
 * the press animation when disabled. Two previews render the row on a dark background. The file
 * annotations put these top-level functions into the shared SharedComponentsKt facade class for
 * Java callers.
 */
@file:JvmName("SharedComponentsKt")
@file:JvmMultifileClass

package com.misano.epsy.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.NoRippleInteractionSource
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.ifTrue

@Composable
fun DateRangeSelector(
    currentDateRange: String,
    previousEnabled: Boolean,
    nextEnabled: Boolean,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    // SpaceBetween pins the two buttons to the row edges and leaves the label in the space between
    // them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RangeChangeButton(
            isEnabled = previousEnabled,
            icon = Icons.Default.KeyboardArrowLeft,
            contentDescription = stringResource(R.string.insights_previous_date_content_description),
            onClick = onPreviousClick
        )

        // A weighted child in a Row is measured after the unweighted buttons, so the label gets
        // only the leftover width; with fill = false it takes no more than its text needs, which
        // keeps the right button inside the row when the label is long.
        Text(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(horizontal = 8.dp),
            text = currentDateRange,
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.t3
        )

        RangeChangeButton(
            isEnabled = nextEnabled,
            icon = Icons.Default.KeyboardArrowRight,
            contentDescription = stringResource(R.string.insights_next_date_content_description),
            onClick = onNextClick
        )
    }
}

@Composable
private fun RangeChangeButton(
    isEnabled: Boolean,
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit
) {
    // Passing enabled = isEnabled makes IconButton ignore clicks while disabled, so onClick only
    // runs when the caller allows that direction.
    IconButton(
        // Press animation only applies while the button can be clicked
        modifier = Modifier.ifTrue(isEnabled) { pressAnimation() },
        onClick = onClick,
        enabled = isEnabled,
        interactionSource = NoRippleInteractionSource()
    ) {
        // The 24 dp grey circle is the same size as the icon, so the arrow fills the circle with
        // no gap.
        Box(
            modifier = Modifier
                .background(EpsyTheme.colors.neutralGrey50, CircleShape)
                .size(24.dp)
        ) {
            // The tint is the only visual sign of state: purple when enabled, grey when disabled.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                painter = rememberVectorPainter(icon),
                contentDescription = contentDescription,
                tint = if (isEnabled) EpsyTheme.colors.primaryEpsyPurple else EpsyTheme.colors.neutralGrey40
            )
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF202124)
@Composable
fun DateRangeSelectorPreview() {
    EpsyTheme {
        DateRangeSelector(
            currentDateRange = "April 17-23, 2024",
            previousEnabled = true,
            nextEnabled = true,
            onPreviousClick = { },
            onNextClick = { }
        )
    }
}

/**
 * Renders a second label text to check how the label and both buttons share the row's width.
 */
@Preview(showBackground = true, backgroundColor = 0xFF202124)
@Composable
fun DateRangeSelectorLongTextPreview() {
    EpsyTheme {
        DateRangeSelector(
            currentDateRange = "November 24-30, 2025",
            previousEnabled = true,
            nextEnabled = true,
            onPreviousClick = { },
            onNextClick = { }
        )
    }
}
