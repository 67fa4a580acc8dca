/*
 * Provides two single-line text buttons built the same way: each wraps a Material3 TextButton,
 * adds a minimum height and pressAnimation after the caller's modifier, takes its colors from the
 * chosen TertiaryButtonType and passes a NoRippleInteractionSource. The two differ only in minimum
 * height, vertical padding and text style. Three previews center one button in a full-screen
 * Column, on Cream for the default type and on the theme's teal for OnDark.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.designsystem.NoRippleInteractionSource
import com.misano.epsy.core.ui.designsystem.pressAnimation
import theme.AppTheme
import com.misano.epsy.core.ui.theme.Cream
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.s2
import com.misano.epsy.core.ui.theme.t3

/**
 * Standard size; type defaults to TertiaryButtonType.Default, so callers pass OnDark only when the
 * button sits on a dark surface.
 */
@Composable
fun TertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: TertiaryButtonType = TertiaryButtonType.Default,
) {
    // sizeIn and pressAnimation are chained after the caller's modifier, so the 44dp floor is
    // applied within whatever constraints that modifier has already set.
    TextButton(
        onClick = onClick,
        modifier =
            modifier
                .sizeIn(minHeight = 44.dp)
                .pressAnimation(),
        colors = type.defaultButtonColors(),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp),
        interactionSource = NoRippleInteractionSource(),
    ) {
        // softWrap false with maxLines 1 keeps the label on one line, so a label wider than the
        // button is clipped rather than wrapped.
        Text(
            text = text,
            softWrap = false,
            maxLines = 1,
            style = s2,
        )
    }
}

/**
 * Same structure as TertiaryButton but with a 48dp minimum height, 10dp instead of 12dp vertical
 * padding, and t3 instead of s2 for the label.
 */
@Composable
fun TertiaryButtonBig(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: TertiaryButtonType = TertiaryButtonType.Default,
) {
    TextButton(
        onClick = onClick,
        modifier =
            modifier
                .sizeIn(minHeight = 48.dp)
                .pressAnimation(),
        colors = type.defaultButtonColors(),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 10.dp),
        interactionSource = NoRippleInteractionSource(),
    ) {
        Text(
            text = text,
            softWrap = false,
            maxLines = 1,
            style = t3,
        )
    }
}

/**
 * Shows the default type on the Cream background.
 */
@Preview
@Composable
fun TertiaryButtonPreview() {
    EpsyTheme {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Cream)
                    .padding(horizontal = AppTheme.spacing.xl),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TertiaryButton(
                text = "Your help center",
                onClick = {},
            )
        }
    }
}

@Preview
@Composable
fun TertiaryButtonBigPreview() {
    EpsyTheme {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Cream)
                    .padding(horizontal = AppTheme.spacing.xl),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TertiaryButtonBig(
                text = "Your help center",
                onClick = {},
            )
        }
    }
}

/**
 * Shows OnDark on the teal background, the combination that type is meant for.
 */
@Preview
@Composable
fun TertiaryButtonOnDarkPreview() {
    EpsyTheme {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(AppTheme.medicalColors.tealPrimary)
                    .padding(horizontal = AppTheme.spacing.xl),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TertiaryButton(
                text = "Your help center",
                onClick = {},
                type = TertiaryButtonType.OnDark,
            )
        }
    }
}
