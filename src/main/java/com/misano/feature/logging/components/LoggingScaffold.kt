/*
 * Builds a full-height logging screen: a coloured header with an icon and title, scrollable caller
 * content, a close icon pinned top-end that swaps colours once the page scrolls, and bottom
 * call-to-action slots drawn over the content. The simple overload turns a Painter and one save
 * button into slots for the slot-based overload. The slot-based overload owns the scroll state and
 * derives a scrolled flag from it. That flag drives the close icon, and BlankSpace gets a callback
 * that animates the same scroll state.
 */
package com.misano.feature.logging.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.components.BlankSpace
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette

import kotlinx.coroutines.launch

/**
 * Convenience overload that packs the three colours into LoggingScaffoldColors and turns the
 * painter and button text into icon and ctas slots for the slot-based overload.
 */
@Composable
fun LoggingScaffold(
    title: String,
    icon: Painter,
    color: Color,
    textColor: Color,
    borderColor: Color,
    ctaText: String,
    onSaveClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    ctaEnabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The ctas lambda runs with a BoxScope receiver, so align(Alignment.BottomCenter) pins the
    // button to the bottom of the scaffold's outer Box rather than scrolling with the column.
    LoggingScaffold(
        title = title,
        colors = LoggingScaffoldColors(color, borderColor = borderColor, textColor = textColor),
        onCloseClicked = onCloseClicked,
        icon = {
            Image(
                painter = icon,
                contentDescription = "Illustration",
                modifier = Modifier.padding(start = 16.dp)
            )
        },
        ctas = {
            PrimaryButtonBig(
                ctaText,
                onSaveClicked,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                ctaEnabled,
            )
        },
        content = content,
    )
}

/**
 * scrollState defaults to a remembered one, but a caller may pass its own to observe or drive the
 * scroll position.
 */
@Composable
fun LoggingScaffold(
    title: String,
    colors: LoggingScaffoldColors,
    onCloseClicked: () -> Unit,
    icon: @Composable () -> Unit,
    ctas: @Composable BoxScope.() -> Unit,
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable () -> Unit,
) {
    // BlankSpace's scrollUp callback is not a suspend function, so this composition-bound scope
    // launches the suspending scroll animation; leaving composition cancels it.
    val coroutineScope = rememberCoroutineScope()

    val backgroundColor = EpsyTheme.colors.neutralGrey70
    // scrollState.value is in pixels, so the 48dp threshold is converted with the current density,
    // e.g. 96 px at density 2.0.
    val offsetPx: Float = with(LocalDensity.current) { 48.dp.toPx() }

    // True once the content has scrolled past the offset
    val isPageScrolled by remember {
        // derivedStateOf only emits when the comparison flips, so readers of isPageScrolled
        // recompose when the threshold is crossed, not on every scrolled pixel.
        derivedStateOf {
            scrollState.value > offsetPx
        }
    }

    Surface {
        // Box stacks children in declaration order, so the close icon, BlankSpace and ctas are
        // drawn over the scrolling column.
        Box(
            modifier = Modifier
                .background(backgroundColor)
                .fillMaxHeight()
        ) {

            // The header sits inside the scrolling column, so it scrolls away with the content
            // while the close icon stays fixed.
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Header
                Header(
                    color = colors.mainColor,
                    icon = icon,
                    title = title,
                    textColor = colors.textColor,
                    borderColor = colors.borderColor
                )

                content()

                // Extra space to account for the cta button
                Spacer(modifier = Modifier.height(92.dp))
            }

            // Close Icon
            CloseIcon(
                scope = this,
                isPageScrolled = isPageScrolled,
                color = colors.mainColor,
                scrolledColor = colors.textColor,
                onCloseClicked = onCloseClicked
            )

            // Each offset BlankSpace passes is animated onto the same scrollState in a new
            // coroutine, so it also moves the isPageScrolled threshold check.
            BlankSpace(
                modifier = Modifier.align(Alignment.BottomCenter),
                scrollUp = { offset ->
                    coroutineScope.launch {
                        scrollState.animateScrollBy(offset)
                    }
                }
            )

            // Declared last, so the call-to-action content is drawn on top of everything else in
            // the Box.
            ctas()
        }
    }
}

/**
 * Uses the same bottom-end 60dp rounded shape for the fill and the 2dp border, so the outline
 * follows the filled area exactly; the height is fixed at 112dp.
 */
@Composable
private fun Header(
    color: Color,
    textColor: Color,
    borderColor: Color,
    icon: @Composable () -> Unit,
    title: String,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(112.dp)
            .background(
                color = color,
                shape = RoundedCornerShape(
                    bottomEnd = 60.dp
                )
            )
            .border(
                width = 2.dp,
                color = borderColor,
                shape = RoundedCornerShape(
                    bottomEnd = 60.dp
                )
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Icon then title, vertically centred; any gap before the icon comes from the icon slot
        // itself, such as the 16dp start padding in the simple overload.
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon()

            Text(
                text = title,
                color = textColor,
                style = EpsyTheme.typography.t2
            )
        }
    }
}


/**
 * Not a BoxScope extension, so the scope is passed in only to reach align(Alignment.TopEnd).
 * Unscrolled, the circle is transparent and tinted scrolledColor; scrolled, the circle fills with
 * scrolledColor and the glyph turns color. From the simple overload, that is a textColor glyph
 * becoming a mainColor glyph on a textColor circle.
 */
@Composable
private fun CloseIcon(
    scope: BoxScope,
    isPageScrolled: Boolean,
    color: Color,
    scrolledColor: Color,
    onCloseClicked: () -> Unit
) {
    val backgroundState = animateColorAsState(
        targetValue = if (isPageScrolled) scrolledColor else Color.Transparent,
        label = "ColorAnimation"
    )

    val colorState = animateColorAsState(
        targetValue = if (isPageScrolled) color else scrolledColor,
        label = "tintColorAnimation"
    )

    // Order matters: outer padding positions the icon, size sets a 40dp target, clip bounds the
    // background and ripple to the circle, and the final 6dp padding shrinks the glyph to 28dp
    // inside it.
    Icon(
        painter = painterResource(id = com.misano.epsy.core.ui.R.drawable.ic_close),
        contentDescription = stringResource(id = com.misano.epsy.core.strings.R.string.action_back),
        modifier = with(scope) {
            Modifier
                .align(Alignment.TopEnd)
        }
            .padding(
                top = 36.dp,
                end = 16.dp
            )
            .size(40.dp)
            .clip(CircleShape)
            .background(
                color = backgroundState.value,
                shape = CircleShape
            )
            .clickable(
                interactionSource = remember {
                    // Remembered so the same interaction source survives recompositions.
                    MutableInteractionSource()
                },
                indication = ripple(
                    color = scrolledColor
                ),
                onClick = onCloseClicked
            )
            .padding(6.dp),
        tint = colorState.value
    )
}

/**
 * Copies the palette's main, border and text colours one-to-one into LoggingScaffoldColors.
 */
@Composable
fun loggingScaffoldColorsFor(palette: Palette): LoggingScaffoldColors {
    return LoggingScaffoldColors(
        mainColor = palette.mainColor,
        borderColor = palette.borderColor,
        textColor = palette.textColor
    )
}

@Preview
@Composable
fun LoggingHeaderPreview() {
    // Wrapped in EpsyTheme because Header reads its text style from EpsyTheme.typography.
    EpsyTheme {
        Header(
            color = Color.White,
            textColor = Color.Black,
            borderColor = Color.Black,
            icon = {},
            title = "Header"
        )
    }
}
