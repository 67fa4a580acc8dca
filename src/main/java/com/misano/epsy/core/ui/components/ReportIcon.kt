/*
 * Draws a small circular badge for a DataDirection: an upward arrow on error red, a downward arrow
 * on success green, a dash on neutral grey, or nothing for None. On the JVM its top-level
 * functions compile into the SharedComponentsKt multifile facade class.
 */
@file:JvmName("SharedComponentsKt")
@file:JvmMultifileClass

package com.misano.epsy.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.theme.EpsyTheme

import io.sentry.compose.SentryModifier.sentryTag

/**
 * A modifier supplied by the caller replaces the default, which drops the Sentry tag.
 */
@Composable
fun ReportIcon(
    data: DataDirection,
    modifier: Modifier = Modifier.sentryTag("ReportIcon"),
    size: Dp = 16.dp,

    ) {
    // Padding comes before size, so at the default 16dp each badge spans 32dp wide by 16dp tall.
    when (data) {
        DataDirection.Up -> {
            // ArrowBack points left, and turning it 90° clockwise makes it point up. The 1dp
            // padding after the background shrinks the glyph to 14dp inside the 16dp circle.
            Icon(
                imageVector = Icons.Default.ArrowBack,
                modifier = modifier
                    .padding(horizontal = 8.dp)
                    .size(size)
                    .rotate(90f)
                    .background(EpsyTheme.colors.feedbackErrorRed, CircleShape)
                    .padding(1.dp),
                contentDescription = null,
                tint = EpsyTheme.semanticColors.cardContainer,
            )
        }

        // Turning it -90° makes the arrow point down, and there is no inner padding.
        DataDirection.Down -> {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                modifier = modifier
                    .padding(horizontal = 8.dp)
                    .size(size)
                    .rotate(-90f)
                    .background(EpsyTheme.colors.feedbackSuccessGreen, CircleShape),
                tint = EpsyTheme.semanticColors.cardContainer,
                contentDescription = null

            )
        }

        DataDirection.Neutral -> {
            Icon(
                painter = painterResource(R.drawable.dash),
                modifier = modifier
                    .padding(horizontal = 8.dp)
                    .size(size)
                    .background(EpsyTheme.colors.neutralGrey45, CircleShape),
                tint = EpsyTheme.semanticColors.cardContainer,
                contentDescription = null
            )
        }

        // Draws nothing and reserves no space.
        DataDirection.None -> {}
    }
}
