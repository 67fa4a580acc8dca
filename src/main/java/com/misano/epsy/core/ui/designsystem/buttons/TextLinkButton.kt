/*
 * Wraps Material's TextButton as a compact link: the tertiary default colours, a 44 dp minimum
 * height, 8 dp by 12 dp padding and an interaction source without ripple, with the label in the s2
 * style.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.NoRippleInteractionSource
import com.misano.epsy.core.ui.theme.s2

/**
 * Text-only link button that can be turned off: while enabled is false it shows the disabled
 * colour and ignores clicks.
 */
@Composable
fun TextLinkButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The minimum height is chained after the caller's modifier rather than replacing it.
    TextButton(
        onClick = onClick,
        modifier = modifier.sizeIn(minHeight = 44.dp),
        enabled = enabled,
        colors = TertiaryButtonType.Default.defaultButtonColors(),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp),
        interactionSource = NoRippleInteractionSource(),
    ) {
        // No colour is set, so the text takes the button's content colour, which is how the
        // disabled colour reaches it.
        Text(
            text = text,
            style = s2,
        )
    }
}
