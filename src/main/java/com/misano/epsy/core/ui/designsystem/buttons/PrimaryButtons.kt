/*
 * Two composables draw a pill-shaped primary action button, one regular and one large, both built
 * on a Material3 OutlinedButton, and the rest of the file previews each style and state. Both take
 * the same parameters. The sizes differ only in their width and height arguments, vertical padding
 * and text style. A loading flag swaps the label for a spinner and ignores clicks, and iconType
 * decides whether a painter is drawn before or after the label. Colors come from buttonType, so
 * every variant keeps the same layout and changes only its colors.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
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
import com.misano.epsy.core.ui.utils.consistentWidthIn
import com.misano.epsy.core.ui.utils.ifTrue

/**
 * Primary button.
 *
 * @param text Button text
 * @param onClick Click handler
 * @param enabled Enabled state
 * @param showLoadingIndicator Show loading spinner
 * @param buttonType Button style variant
 * @param iconType Icon configuration (start icon, end icon, or no icon)
 * @param modifier Modifier
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showLoadingIndicator: Boolean = false,
    buttonType: PrimaryButtonType = PrimaryButtonType.Default,
    iconType: IconType = IconType.NoIcon
) {
    // Setting border to null drops the OutlinedButton's default outline, so the filled look comes
    // only from buttonType's colors. The 100dp corner radius is more than half of any height this
    // button reaches, so Compose clamps it and both ends come out fully round.
    OutlinedButton(
        onClick = if (showLoadingIndicator) {
            {} // Disable clicks when loading
        } else {
            // While loading, the caller's enabled flag is still passed through, so the button
            // keeps its enabled colors. The empty lambda above means a tap does nothing, which
            // keeps onClick from firing again while the work runs.
            onClick
        },
        modifier = modifier
            .consistentWidthIn(104.dp)
            .heightIn(40.dp)
            .ifTrue(enabled && !showLoadingIndicator) {
                // The press animation is chained through ifTrue with enabled &&
                // !showLoadingIndicator as the condition, so a disabled or loading button is not
                // given it.
                pressAnimation()
            },
        enabled = enabled,
        shape = RoundedCornerShape(100.dp),
        colors = buttonType.defaultButtonColors(),
        border = null,
        contentPadding = PaddingValues(vertical = 8.dp, horizontal = 24.dp),
        interactionSource = NoRippleInteractionSource()
    ) {
        // The spinner replaces the whole content row rather than sitting beside the text. The 40dp
        // minimum height minus 8dp of top and bottom padding leaves 24dp, exactly the spinner's
        // size, so turning loading on does not need a taller button.
        if (showLoadingIndicator) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(24.dp),
                color = EpsyTheme.colors.neutralGrey70,
                strokeWidth = 3.dp
            )
        } else {
            // The is check smart-casts iconType so its icon painter can be read, and the 8dp end
            // padding spaces it from the label. contentDescription is null because the label next
            // to it already names the action.
            if (iconType is IconType.StartIcon) {
                Icon(
                    modifier = Modifier
                        .padding(end = 8.dp),
                    painter = iconType.icon,
                    contentDescription = null
                )
            }
            // A single line with an ellipsis keeps the height fixed however long the text is,
            // because a long label is cut rather than wrapped.
            Text(
                text = text,
                style = s2,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // This mirrors the start icon with the padding on the other side. An iconType that is
            // neither type draws only the label.
            if (iconType is IconType.EndIcon) {
                Icon(
                    modifier = Modifier
                        .padding(start = 8.dp),
                    painter = iconType.icon,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Large primary button.
 *
 * @param text Button text
 * @param onClick Click handler
 * @param enabled Enabled state
 * @param showLoadingIndicator Show loading spinner
 * @param buttonType Button style variant
 * @param iconType Icon configuration (start icon, end icon, or no icon)
 * @param modifier Modifier
 */
@Composable
fun PrimaryButtonBig(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showLoadingIndicator: Boolean = false,
    buttonType: PrimaryButtonType = PrimaryButtonType.Default,
    iconType: IconType = IconType.NoIcon
) {
    // This has the same structure as PrimaryButton with larger sizes: a 208dp width argument
    // instead of 104dp, a 56dp minimum height, 14dp vertical padding and the t3 style. The two
    // functions share no helper, so a change to the loading or icon handling has to be made in
    // both.
    OutlinedButton(
        onClick = if (showLoadingIndicator) {
            {} // Disable clicks when loading
        } else {
            onClick
        },
        modifier = modifier
            .consistentWidthIn(208.dp)
            .heightIn(56.dp)
            .ifTrue(enabled && !showLoadingIndicator) {
                pressAnimation()
            },
        enabled = enabled,
        shape = RoundedCornerShape(100.dp),
        colors = buttonType.defaultButtonColors(),
        border = null,
        contentPadding = PaddingValues(vertical = 14.dp, horizontal = 24.dp),
        interactionSource = NoRippleInteractionSource()
    ) {
        // Here 56dp minus 14dp top and bottom leaves 28dp of content height, so the 24dp spinner
        // fits with room to spare.
        if (showLoadingIndicator) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(24.dp),
                color = EpsyTheme.colors.neutralGrey70,
                strokeWidth = 3.dp
            )
        } else {
            if (iconType is IconType.StartIcon) {
                Icon(
                    modifier = Modifier
                        .padding(end = 8.dp),
                    painter = iconType.icon,
                    contentDescription = null
                )
            }
            // t3 is the only text difference from the regular button, which uses s2.
            Text(
                text = text,
                style = t3,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            if (iconType is IconType.EndIcon) {
                Icon(
                    modifier = Modifier
                        .padding(start = 8.dp),
                    painter = iconType.icon,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * These regular-size previews show one preview per button type and one per state. Each is wrapped
 * in EpsyTheme so that theme values such as EpsyTheme.colors resolve.
 */
@EpsyPreviewSmall
@Composable
fun PrimaryButtonPreview() {
    EpsyTheme {
        PrimaryButton(
            text = "Button",
            onClick = { },
        )
    }
}

@EpsyPreviewSmall
@Composable
fun PrimaryButtonAlertPreview() {
    EpsyTheme {
        PrimaryButton(
            text = "Button",
            onClick = { },
            buttonType = PrimaryButtonType.Alert
        )
    }
}

@EpsyPreviewSmall
@Composable
fun PrimaryButtonLoggingPreview() {
    EpsyTheme {
        PrimaryButton(
            text = "Button",
            onClick = { },
            buttonType = PrimaryButtonType.Logging
        )
    }
}

@EpsyPreviewSmall
@Composable
fun PrimaryButtonOnDarkPreview() {
    EpsyTheme {
        PrimaryButton(
            text = "Button",
            onClick = { },
            buttonType = PrimaryButtonType.OnDark
        )
    }
}

/**
 * With enabled set to false and no loading, the press animation is not chained and the button is
 * drawn in its disabled colors.
 */
@EpsyPreviewSmall
@Composable
fun PrimaryButtonDisabledPreview() {
    EpsyTheme {
        PrimaryButton(
            text = "Button",
            onClick = { },
            enabled = false,
        )
    }
}

/**
 * The spinner is drawn in place of the "Button" label, and a tap in interactive mode would do
 * nothing.
 */
@EpsyPreviewSmall
@Composable
fun PrimaryButtonLoadingPreview() {
    EpsyTheme {
        PrimaryButton(
            text = "Button",
            onClick = { },
            showLoadingIndicator = true,
        )
    }
}

/**
 * The painter comes from rememberVectorPainter on a Material icon, the same kind of Painter that
 * callers wrap in IconType.
 */
@EpsyPreviewSmall
@Composable
fun PrimaryButtonStartIconPreview() {
    EpsyTheme {
        PrimaryButton(
            text = "Button",
            onClick = { },
            iconType = IconType.StartIcon(rememberVectorPainter(Icons.Default.Add)),
        )
    }
}

/**
 * An arrow is used as the end icon so that it trails the label.
 */
@EpsyPreviewSmall
@Composable
fun PrimaryButtonEndIconPreview() {
    EpsyTheme {
        PrimaryButton(
            text = "Button",
            onClick = { },
            iconType = IconType.EndIcon(rememberVectorPainter(Icons.Default.KeyboardArrowRight)),
        )
    }
}

/**
 * The large-size previews repeat the type and state set of the regular size, but have no icon
 * cases.
 */
@EpsyPreviewSmall
@Composable
fun PrimaryButtonBigPreview() {
    EpsyTheme {
        PrimaryButtonBig(
            text = "Button",
            onClick = { },
        )
    }
}

@EpsyPreviewSmall
@Composable
fun PrimaryButtonBigAlertPreview() {
    EpsyTheme {
        PrimaryButtonBig(
            text = "Button",
            onClick = { },
            buttonType = PrimaryButtonType.Alert
        )
    }
}

@EpsyPreviewSmall
@Composable
fun PrimaryButtonBigLoggingPreview() {
    EpsyTheme {
        PrimaryButtonBig(
            text = "Button",
            onClick = { },
            buttonType = PrimaryButtonType.Logging
        )
    }
}

@EpsyPreviewSmall
@Composable
fun PrimaryButtonBigOnDarkPreview() {
    EpsyTheme {
        PrimaryButtonBig(
            text = "Button",
            onClick = { },
            buttonType = PrimaryButtonType.OnDark
        )
    }
}

/**
 * The disabled large button shows its disabled colors at the bigger width and height.
 */
@EpsyPreviewSmall
@Composable
fun PrimaryButtonBigDisabledPreview() {
    EpsyTheme {
        PrimaryButtonBig(
            text = "Button",
            onClick = { },
            enabled = false
        )
    }
}

/**
 * With loading on, the large button shows the same 24dp spinner, centered in its 28dp of content
 * height.
 */
@EpsyPreviewSmall
@Composable
fun PrimaryButtonBigLoadingPreview() {
    EpsyTheme {
        PrimaryButtonBig(
            text = "Button",
            onClick = { },
            showLoadingIndicator = true
        )
    }
}
