/*
 * Draws a centered message with one tertiary button below it, filling the space the caller's
 * modifier leaves; the button only passes taps to onAction.
 */
package com.misano.epsy.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.symptoms.LocalAppColors
import com.misano.epsy.core.ui.designsystem.buttons.TertiaryButton
import theme.LocalAppTypography

/** An empty list's message with one action under it. */
@Composable
fun TaskEmptyScreen(
    text: String,
    actionText: String,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its own size or offset applies before this fill and
    // the 24 dp inset; spacedBy with CenterVertically keeps the 16 dp gap and centers the text and
    // button together.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
            textAlign = TextAlign.Center,
        )
        TertiaryButton(actionText, onAction)
    }
}
