/*
 * Draws a pill-shaped toggle chip with an optional 24dp icon slot and a text label. Its colours
 * depend on whether it is selected. The chip holds no selection state: the caller passes
 * isSelected and must change it inside onClick for the look to update. Colour sets come either
 * from a Palette through multiSelectChipColorsFor or from private theme defaults, and previews
 * show the four selected/icon combinations.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette
import com.misano.epsy.core.ui.utils.ifTrueOr
import com.misano.epsy.core.ui.utils.noIndicationClickable

/**
 * selectedColors is read only when isSelected is true; an unselected chip always uses the fixed
 * theme greys for border and text, whatever colours are passed. role is handed to
 * noIndicationClickable.
 */
@Composable
fun MultiSelectChip(
    displayName: String,
    isSelected: Boolean,
    selectedColors: MultiSelectChipColors = defaultMultiSelectChipColors(),
    icon: (@Composable () -> Unit)? = null,
    role: Role? = null,
    onClick: () -> Unit,
) {
    // clip runs before background, so the fill follows the rounded shape. A 100dp corner radius is
    // more than half the 40dp minimum height, so both ends come out as full semicircles. The click
    // modifier comes before padding, so taps on the padding also count.
    Row(
        modifier =
            Modifier
                .pressAnimation()
                .sizeIn(minHeight = 40.dp)
                .clip(RoundedCornerShape(100.dp))
                // Selected chips get the filled background and coloured border, others a grey outline
                .ifTrueOr(
                    isSelected,
                    Modifier
                        .background(color = selectedColors.backgroundColor)
                        .border(1.dp, selectedColors.borderColor, RoundedCornerShape(100.dp)),
                    Modifier.border(1.dp, EpsyTheme.colors.neutralGrey45, RoundedCornerShape(100.dp)),
                ).noIndicationClickable(role) { onClick() }
                .padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With an icon, the label starts 40dp from the left edge (8 row padding, 24 icon, 8 text
        // padding); without one it starts 16dp in.
        if (icon != null) {
            Box(
                Modifier.size(24.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                icon()
            }
        }
        Text(
            text = displayName,
            modifier = Modifier.padding(start = 8.dp),
            color =
                if (isSelected) {
                    selectedColors.textColor
                } else {
                    EpsyTheme.colors.neutralGrey20
                },
            textAlign = TextAlign.Center,
            style = EpsyTheme.typography.s2,
        )
    }
}

@Composable
fun multiSelectChipColorsFor(palette: Palette) =
    MultiSelectChipColors(
        backgroundColor = palette.mainColor,
        textColor = palette.textColor,
        borderColor = palette.borderColor,
    )

@Composable
private fun defaultMultiSelectChipColors() =
    MultiSelectChipColors(
        backgroundColor = EpsyTheme.colors.primaryEpsyPurple,
        textColor = EpsyTheme.colors.neutralGrey70,
        borderColor = EpsyTheme.colors.neutralGrey45,
    )

/**
 * Each preview wraps the chip in EpsyTheme, which supplies the EpsyTheme.colors and typography the
 * chip reads.
 */
@Preview
@Composable
fun MultiSelectChipDefaultPreview() {
    EpsyTheme {
        MultiSelectChip(
            displayName = "Option",
            isSelected = false,
            onClick = {},
        )
    }
}

@Preview
@Composable
fun MultiSelectChipSelectedPreview() {
    EpsyTheme {
        MultiSelectChip(
            displayName = "Option",
            isSelected = true,
            onClick = {},
        )
    }
}

@Preview
@Composable
fun MultiSelectChipImagePreview() {
    EpsyTheme {
        MultiSelectChip(
            displayName = "Option",
            isSelected = false,
            icon = { Text(text = "★") },
            onClick = {},
        )
    }
}

@Preview
@Composable
fun MultiSelectChipSelectedImagePreview() {
    EpsyTheme {
        MultiSelectChip(
            displayName = "Option",
            isSelected = true,
            icon = { Text(text = "★") },
            onClick = {},
        )
    }
}
