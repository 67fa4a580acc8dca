/*
 * Keeps three stored composable lambdas, each drawing a tertiary button labelled Tertiary whose
 * click does nothing, in default, big and on-dark forms.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

internal val tertiaryButtonDefaultLambda: @Composable () -> Unit =
    @Composable {
        TertiaryButton(text = "Tertiary", onClick = {})
    }

internal val tertiaryButtonBigLambda: @Composable () -> Unit =
    @Composable {
        TertiaryButtonBig(
            text = "Tertiary",
            onClick = {},
        )
    }

/**
 * Unlike the default lambda, this one sets the type explicitly.
 */
internal val tertiaryButtonOnDarkLambda: @Composable () -> Unit =
    @Composable {
        TertiaryButton(
            text = "Tertiary",
            onClick = {},
            type = TertiaryButtonType.OnDark,
        )
    }
