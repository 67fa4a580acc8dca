/*
 * Draws a rounded, single-line text chip whose fill, border and text colour change with its
 * selected flag. The chip holds no selection state of its own: callers pass selected and update it
 * in onClick. Its selected colours come either from theme defaults or from a Palette through
 * singleSelectChipColorsFor. The previews show the chip unselected, selected, and in a row of
 * three where a tap selects one chip and clears the others.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette
import com.misano.epsy.core.ui.utils.ifTrue
import com.misano.epsy.core.ui.utils.ifTrueOr
import com.misano.epsy.core.ui.utils.noIndicationClickable

@Composable
fun SingleSelectChip(
    name: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    selectedColors: SingleSelectChipColors = defaultSingleSelectChipColors(),
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // Modifier order matters here: clip comes before background so the fill is rounded, and
    // padding comes last so the border and click area cover the whole chip. When isEnabled is
    // false, neither pressAnimation nor the click handler is added, so taps do nothing but the
    // selected or unselected colours still show.
    Box(
        modifier = modifier
            .ifTrue(isEnabled) {
                pressAnimation()
            }
            .sizeIn(minHeight = 40.dp)
            .clip(RoundedCornerShape(8.dp))
            .ifTrueOr(
                selected,
                Modifier
                    .background(selectedColors.backgroundColor)
                    .border(1.dp, selectedColors.borderColor, RoundedCornerShape(8.dp)),
                Modifier.border(1.dp, EpsyTheme.colors.neutralGrey45, RoundedCornerShape(8.dp))
            )
            .ifTrue(isEnabled) {
                noIndicationClickable(onClick = onClick)
            }
            .padding(8.dp),
    ) {
        // Unselected text always uses neutralGrey20, whatever selectedColors holds. maxLines = 1
        // keeps long names on one line inside the 40dp minimum height.
        Text(text = name,
            color = if (selected) selectedColors.textColor else EpsyTheme.colors.neutralGrey20,
            maxLines = 1,
            modifier = Modifier.align(Alignment.Center),
            style = EpsyTheme.typography.s2)
    }
}

@Composable
private fun defaultSingleSelectChipColors(): SingleSelectChipColors {
    // Used when the caller passes no colours. The border matches the neutralGrey45 unselected
    // border, so selecting the chip changes only the fill and text colour.
    return SingleSelectChipColors(
        backgroundColor = EpsyTheme.colors.primaryEpsyPurple,
        textColor = EpsyTheme.colors.neutralGrey70,
        borderColor = EpsyTheme.colors.neutralGrey45
    )
}

/**
 * Maps the palette's mainColor, textColor and borderColor onto the chip's selected background,
 * text and border.
 */
@Composable
fun singleSelectChipColorsFor(palette: Palette) = SingleSelectChipColors(
    backgroundColor = palette.mainColor,
    textColor = palette.textColor,
    borderColor = palette.borderColor
)

// Previews
@Preview(showBackground = true)
@Composable
fun SingleSelectChipDefaultPreview() = EpsyTheme {
    // Unselected chip with Aura colours, so only the grey border and grey text show.
    SingleSelectChip(
        name = "Availability",
        selected = false,
        isEnabled = true,
        selectedColors = singleSelectChipColorsFor(Palette.Aura),
        onClick = {}
    )
}

@Preview(showBackground = true)
@Composable
fun SingleSelectChipSelectedPreview() = EpsyTheme {
    // Same chip selected, showing the Aura fill, text and border.
    SingleSelectChip(
        name = "Availability",
        selected = true,
        isEnabled = true,
        selectedColors = singleSelectChipColorsFor(Palette.Aura),
        onClick = {}
    )
}

@Preview(showBackground = true)
@Composable
fun SingleSelectChipGroupPreview() {
    // Three separate flags act as one choice because each onClick sets its own flag true and the
    // other two false. For example, tapping Test 2 while Test 1 is selected gives false, true,
    // false. Tapping the chip that is already selected leaves it selected.
    var test1Selected by remember { mutableStateOf(true) }
    var test2Selected by remember { mutableStateOf(false) }
    var test3Selected by remember { mutableStateOf(false) }

    EpsyTheme {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            SingleSelectChip(
                name = "Test 1",
                selected = test1Selected,
                selectedColors = singleSelectChipColorsFor(Palette.Aura),
                onClick = {
                    if (!test1Selected) test1Selected = true
                    test2Selected = false
                    test3Selected = false

                }
            )
            SingleSelectChip(
                name = "Test 2",
                selected = test2Selected,
                selectedColors = singleSelectChipColorsFor(Palette.Aura),
                onClick = {
                    test1Selected = false
                    if (!test2Selected) test2Selected = true
                    test3Selected = false
                }
            )
            SingleSelectChip(
                name = "Test 3",
                selected = test3Selected,
                selectedColors = singleSelectChipColorsFor(Palette.Aura),
                onClick = {
                    test1Selected = false
                    test2Selected = false
                    if (!test3Selected) test3Selected = true
                }
            )
        }
    }
}
