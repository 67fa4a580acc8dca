/*
 * Draws a Material 3 button with 8 dp rounded corners whose fill, text and 1 dp border colours are
 * each read from EpsyButtonColors for the current isSelected value, so the caller's colour set
 * decides how the two states differ.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme
import theme.EpsyButtonColors
import theme.EpsyButtonDefaults

/**
 * A button that shows whether its choice is selected, in the colours given for either state.
 * Tapping it calls onClick whether or not it is selected.
 */
@Composable
fun EpsyButton(
    text: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    colors: EpsyButtonColors = EpsyButtonDefaults.selectableColors(),
    onClick: () -> Unit,
) {
    // The selected semantics lets accessibility services announce the state, which otherwise shows
    // only as colour.
    Button(
        modifier = modifier.pressAnimation().semantics { selected = isSelected },
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.containerColor(isSelected),
            contentColor = colors.contentColor(isSelected),
        ),
        border = BorderStroke(1.dp, colors.borderColor(isSelected)),
    ) {
        // With maxLines = 1, a long label is clipped to one line instead of making the button
        // taller.
        Text(text = text, style = EpsyTheme.typography.s2, textAlign = TextAlign.Center, maxLines = 1)
    }
}
