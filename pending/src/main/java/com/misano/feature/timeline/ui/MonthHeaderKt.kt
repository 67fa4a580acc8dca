/*
 * Draws a full-width month header with previous and next chevron buttons at the row's edges, an
 * optional return-to-today button, and the formatted month and year centred over the row. The
 * composable holds no state. Each tap is passed to one of the three callbacks, and the caller's
 * displayReturnTo decides whether the today button shows.
 */
package com.misano.feature.timeline.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.misano.epsy.core.ui.designsystem.iconButtonSize
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import app.symptoms.LocalAppColors
import theme.LocalAppTypography

/**
 * Built once at file level and shared by every call. It writes the abbreviated month name followed
 * by the four-digit year, using the default locale.
 */
private val monthYearFormatter = DateTimeFormatter.ofPattern("MMM yyyy")

@Composable
fun MonthHeaderView(
    displayReturnTo: Boolean,
    year: TemporalAccessor?,
    previousDate: () -> Unit,
    nextDate: () -> Unit,
    selectToday: () -> Unit,
) {
    // The Box lets the title Text sit on top of the Row, so the title stays centred whatever width
    // the buttons take.
    Box(modifier = Modifier.fillMaxWidth()) {
        // Nav buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = previousDate, modifier = Modifier.iconButtonSize()) {
                Icon(
                    imageVector = Icons.Filled.ChevronLeft,
                    contentDescription = null,
                )
            }

            // Return-to-today button
            AnimatedVisibility(visible = displayReturnTo) {
                // This button has no iconButtonSize modifier, so it keeps IconButton's default
                // size, unlike the two chevrons.
                IconButton(onClick = selectToday) {
                    Icon(
                        imageVector = Icons.Filled.Today,
                        contentDescription = null,
                    )
                }
            }

            // The weighted Spacer takes the leftover width, which keeps the next button at the
            // right edge whether or not the today button is shown.
            Spacer(modifier = Modifier.weight(1f))

            IconButton(onClick = nextDate, modifier = Modifier.iconButtonSize()) {
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = null,
                )
            }
        }

        // Month title laid over the navigation row
        Text(
            text = monthYearFormatter.format(year),
            modifier = Modifier.align(Alignment.Center),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.title,
        )
    }
}
