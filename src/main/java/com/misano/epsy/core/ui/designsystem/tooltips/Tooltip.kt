/*
 * Wraps any composable in a Balloon tooltip that shows a title, body text and a dismiss button,
 * with a background picked from the system dark-theme setting. The Balloon anchor content stores
 * its balloon window on the TooltipState passed in, and rememberTooltipState creates that state
 * with no window. Taps on the balloon and on its button both go to the dismiss callback. Two
 * previews render the tooltip with short and long sample text.
 */
package com.misano.epsy.core.ui.designsystem.tooltips

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor

/**
 * Because onTooltipClicked defaults to the same reference as onDismissClicked, a balloon tap by
 * default runs the dismiss callback exactly once; passing a separate lambda makes a tap run
 * dismiss and then that lambda.
 */
@Composable
fun Tooltip(
    title: String,
    text: String,
    onDismissClicked: () -> Unit,
    tooltipState: TooltipState,
    modifier: Modifier = Modifier,
    onTooltipClicked: () -> Unit = onDismissClicked,
    wrappedComposable: @Composable () -> Unit,
) {
    // The choice follows the device setting, not any theme flag on EpsyTheme, so the balloon and
    // its arrow both use this color.
    val backgroundColor =
        if (isSystemInDarkTheme()) {
            EpsyTheme.colors.neutralGrey60
        } else {
            EpsyTheme.colors.neutralWhite
        }

    val builder =
        rememberBalloonBuilder {
            setArrowSize(18)
            // The arrow position is a ratio along the balloon edge, here its far end; ALIGN_ANCHOR
            // has the library place the arrow relative to the anchor view.
            setArrowPosition(1f)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            setArrowColorMatchBalloon(true)
            // Int.MIN_VALUE lets the balloon wrap its content
            setWidth(Int.MIN_VALUE)
            // The padding, margin, elevation and arrow size values below are in dp, as the Balloon
            // builder reads them.
            setHeight(Int.MIN_VALUE)
            setPadding(16)
            setMarginHorizontal(16)
            setElevation(8)
            setCornerRadius(8f)
            setBackgroundColor(backgroundColor)

            // A tap anywhere on the balloon runs onDismissClicked first, then onTooltipClicked
            // when it is a different callback.
            setOnBalloonClickListener {
                onDismissClicked()
                // The identity check compares references, so a distinct lambda is still called
                // even if its body matches onDismissClicked.
                if (onTooltipClicked !== onDismissClicked) onTooltipClicked()
            }
        }

    Balloon(
        balloonContent = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = title,
                    style = EpsyTheme.typography.t3,
                    color = EpsyTheme.colors.neutralGrey10,
                )
                Text(
                    text = text,
                    style = EpsyTheme.typography.b1,
                    color = EpsyTheme.colors.neutralGrey30,
                    modifier = Modifier
                        .padding(end = 16.dp),
                )
                // The button calls only onDismissClicked; onTooltipClicked runs only from a tap on
                // the balloon itself.
                SecondaryButton(
                    text = stringResource(R.string.tooltip_dismiss),
                    onClick = onDismissClicked,
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
        },
        builder = builder,
        modifier = modifier,
    ) {
        // The anchor lambda receives the balloon window, and it is written to the state each time
        // this content composes, so the state holds the current window rather than null once the
        // anchor is shown.
        tooltipState.balloonWindow = it
        wrappedComposable()
    }
}

@Preview
@Composable
fun TooltipDefaultPreview() {
    LaunchedEffect(Unit) {
    }

    EpsyTheme {
        val title = "Nou pe Epsy?"
        val text = "Aici vei primi recomandări personalizate de mâncare, sport, program zilnic, somn și suplimente."
        val onDismissClicked: () -> Unit = {}

        val tooltipState = rememberTooltipState()

        Tooltip(
            title = title,
            text = text,
            onDismissClicked = onDismissClicked,
            modifier = Modifier,
            tooltipState = tooltipState,
            wrappedComposable = {
                Text(text = stringResource(R.string.navigation_bar_plan))
            },
        )
    }
}

@Preview
@Composable
fun TooltipMoreTextPreview() {
    LaunchedEffect(Unit) {
    }

    EpsyTheme {
        // The longer text checks that the wrap-content width and height let the body break over
        // several lines.
        val title = "Nou pe Epsy?"
        val text =
            "Acesta este un titlu lung operat de pe backend care poate depăși " +
                "un rând în funcție de lungimea textului. Aici vei primi recomandări " +
                "personalizate de mâncare, sport, program zilnic, somn și suplimente."
        val onDismissClicked: () -> Unit = {}

        val tooltipState = rememberTooltipState()

        Tooltip(
            title = title,
            text = text,
            onDismissClicked = onDismissClicked,
            modifier = Modifier,
            tooltipState = tooltipState,
            wrappedComposable = {
                Text(text = stringResource(R.string.navigation_bar_plan))
            },
        )
    }
}

@Composable
fun rememberTooltipState(): TooltipState = remember {
    TooltipState(null)
}
