/*
 * Draws pill-shaped outlined secondary buttons in two sizes that share one layout: the standard
 * and big variants differ only in minimum size, vertical padding and label style. Both take colors
 * and border from the chosen SecondaryButtonType and use NoRippleInteractionSource for
 * interactions. They add the press animation only while enabled, and place an optional icon before
 * or after a single-line label according to IconType. The parameterless composables at the end
 * render sample buttons inside EpsyTheme for each style, the disabled state and both icon
 * positions.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.designsystem.NoRippleInteractionSource
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.s2
import com.misano.epsy.core.ui.theme.t3
import com.misano.epsy.core.ui.utils.ifTrue

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Common component for secondary buttons
 *
 * @param text a string for button's text
 * @param onClick the callback to be invoked when this button is clicked
 * @param enabled whether the button is enabled
 * @param secondaryButtonType which style to use, see [SecondaryButtonType]
 * @param iconType decide whether an icon should show and where, defaults to no usage of icons, see [IconType]
 */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.sentryTag("SecondaryButton"),
    enabled: Boolean = true,
    secondaryButtonType: SecondaryButtonType = SecondaryButtonType.Default,
    iconType: IconType = IconType.NoIcon
) {
    // A fixed sentryTag is chained before the caller's modifier, so the tag is present even when
    // the caller replaces the default modifier. The 104 by 40 dp minimum comes after the caller's
    // modifier, so an exact size the caller sets takes precedence over that floor. The 100 dp
    // corner radius is clamped to half the smaller side, giving a full pill: at 40 dp high the
    // radius becomes 20 dp. The border is computed from enabled, while pressAnimation is added
    // only when enabled is true.
    OutlinedButton(
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(100.dp),
        colors = secondaryButtonType.defaultButtonColors(),
        border = secondaryButtonType.defaultBorder(enabled),
        interactionSource = NoRippleInteractionSource(),
        modifier = Modifier
            .sentryTag("SecondaryButton")
            .then(
                modifier
                    .sizeIn(minWidth = 104.dp, minHeight = 40.dp)
                    .ifTrue(enabled) { pressAnimation() }
            ),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp)
    ) {
        // The start icon keeps 8 dp of space on its text side. contentDescription is null, so
        // accessibility services read only the label. With IconType.NoIcon neither branch runs,
        // and the button shows text alone.
        if (iconType is IconType.StartIcon)
            Icon(
                painter = iconType.icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
            )
        // The label is held to one line and ends in an ellipsis instead of wrapping, so a long
        // label cannot make the button taller than its minimum height plus padding.
        Text(
            text = text,
            modifier = Modifier.sentryTag("SecondaryButton"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = s2
        )
        // Mirrors the start icon: the 8 dp padding sits on the icon's start side so that it faces
        // the label.
        if (iconType is IconType.EndIcon)
            Icon(
                painter = iconType.icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
            )
    }
}

/**
 * Big version common component for secondary buttons
 *
 * @param text a string for button's text
 * @param onClick the callback to be invoked when this button is clicked
 * @param enabled whether the button is enabled
 * @param secondaryButtonType which style to use, see [SecondaryButtonType]
 * @param iconType decide whether an icon should show and where, defaults to no usage of icons, see [IconType]
 */
@Composable
fun SecondaryButtonBig(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.sentryTag("SecondaryButtonBig"),
    enabled: Boolean = true,
    secondaryButtonType: SecondaryButtonType = SecondaryButtonType.Default,
    iconType: IconType = IconType.NoIcon
) {
    // Same structure as SecondaryButton, but with a 208 by 56 dp minimum and 14 dp vertical
    // padding. At 56 dp high, the 100 dp corner radius clamps to 28 dp, which keeps the pill
    // shape.
    OutlinedButton(
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(100.dp),
        colors = secondaryButtonType.defaultButtonColors(),
        border = secondaryButtonType.defaultBorder(enabled),
        interactionSource = NoRippleInteractionSource(),
        modifier = Modifier
            .sentryTag("SecondaryButtonBig")
            .then(
                modifier
                    .sizeIn(minWidth = 208.dp, minHeight = 56.dp)
                    .ifTrue(enabled) { pressAnimation() }
            ),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 14.dp)
    ) {
        if (iconType is IconType.StartIcon)
            Icon(
                painter = iconType.icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
            )
        // Only the text style differs from the standard label, t3 instead of s2; truncation and
        // the single-line limit are the same.
        Text(
            text = text,
            modifier = Modifier.sentryTag("SecondaryButtonBig"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = t3
        )
        if (iconType is IconType.EndIcon)
            Icon(
                painter = iconType.icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
            )
    }
}

/**
 * Default style, enabled, no icon: the baseline the other samples vary from.
 */
@Composable
fun SecondaryButtonPreview() {
    EpsyTheme {
        SecondaryButton(
            text = "Button label here",
            onClick = { },
            modifier = Modifier.sentryTag("SecondaryButtonPreview")
        )
    }
}

/**
 * Alert style; only the colors and border that SecondaryButtonType supplies change.
 */
@Composable
fun SecondaryButtonAlertPreview() {
    EpsyTheme {
        SecondaryButton(
            text = "Button label here",
            onClick = { },
            modifier = Modifier.sentryTag("SecondaryButtonAlertPreview"),
            secondaryButtonType = SecondaryButtonType.Alert
        )
    }
}

/**
 * OnDark style, whose colors come from SecondaryButtonType.OnDark.
 */
@Composable
fun SecondaryButtonOnDarkPreview() {
    EpsyTheme {
        SecondaryButton(
            text = "Button label here",
            onClick = { },
            modifier = Modifier.sentryTag("SecondaryButtonOnDarkPreview"),
            secondaryButtonType = SecondaryButtonType.OnDark
        )
    }
}

/**
 * Disabled sample: pressAnimation is not attached, and the border is built with enabled set to
 * false.
 */
@Composable
fun SecondaryButtonDisabledPreview() {
    EpsyTheme {
        SecondaryButton(
            text = "Button label here",
            onClick = { },
            enabled = false,
            modifier = Modifier.sentryTag("SecondaryButtonDisabledPreview")
        )
    }
}

/**
 * rememberVectorPainter is composable, so the painter is created inside composition, here within
 * EpsyTheme's content, and passed in through IconType.
 */
@Composable
fun SecondaryButtonStartIconPreview() {
    EpsyTheme {
        SecondaryButton(
            text = "Button label here",
            onClick = { },
            modifier = Modifier.sentryTag("SecondaryButtonStartIconPreview"),
            iconType = IconType.StartIcon(rememberVectorPainter(Icons.Rounded.Folder))
        )
    }
}

/**
 * End-icon sample; the icon follows the label with its 8 dp gap on the left.
 */
@Composable
fun SecondaryButtonEndIconPreview() {
    EpsyTheme {
        SecondaryButton(
            text = "Button label here",
            onClick = { },
            modifier = Modifier.sentryTag("SecondaryButtonEndIconPreview"),
            iconType = IconType.EndIcon(rememberVectorPainter(Icons.Rounded.Edit))
        )
    }
}

/**
 * Big variant with default style, showing the larger minimum size and t3 label.
 */
@Composable
fun SecondaryButtonBigPreview() {
    EpsyTheme {
        SecondaryButtonBig(
            text = "Button label here",
            onClick = { },
            modifier = Modifier.sentryTag("SecondaryButtonBigPreview")
        )
    }
}

/**
 * Big variant in Alert style.
 */
@Composable
fun SecondaryButtonBigAlertPreview() {
    EpsyTheme {
        SecondaryButtonBig(
            text = "Button label here",
            onClick = { },
            modifier = Modifier.sentryTag("SecondaryButtonBigAlertPreview"),
            secondaryButtonType = SecondaryButtonType.Alert
        )
    }
}

/**
 * Big variant in OnDark style.
 */
@Composable
fun SecondaryButtonBigOnDarkPreview() {
    EpsyTheme {
        SecondaryButtonBig(
            text = "Button label here",
            onClick = { },
            modifier = Modifier.sentryTag("SecondaryButtonBigOnDarkPreview"),
            secondaryButtonType = SecondaryButtonType.OnDark
        )
    }
}

/**
 * Big disabled sample; like the standard one, it shows no press animation.
 */
@Composable
fun SecondaryButtonBigDisabledPreview() {
    EpsyTheme {
        SecondaryButtonBig(
            text = "Button label here",
            onClick = { },
            enabled = false,
            modifier = Modifier.sentryTag("SecondaryButtonBigDisabledPreview")
        )
    }
}
