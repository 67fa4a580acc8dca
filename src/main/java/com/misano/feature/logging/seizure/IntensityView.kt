/*
 * Renders the seizure intensity picker: a section title, then a row of three chips for MILD,
 * MEDIUM and SEVERE, then a divider. The composable keeps no state of its own. The caller passes
 * in the current selection and gets the tapped value back through onSelected. A chip's highlight
 * therefore changes only when the caller recomposes with a new selected value.
 */
package com.misano.feature.logging.seizure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.amplifyframework.datastore.generated.model.SeizureEventIntensityEnum
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.chips.SingleSelectChip
import com.misano.epsy.core.ui.designsystem.chips.singleSelectChipColorsFor
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette

@Composable
fun IntensityView(
    selected: SeizureEventIntensityEnum?,
    onSelected: (SeizureEventIntensityEnum) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = stringResource(R.string.logging_seizure_intensity_section),
            style = EpsyTheme.typography.t3,
            color = EpsyTheme.colors.neutralGrey10
        )

        // Each chip has weight(1f), so the three chips share the row width equally once the two 16
        // dp gaps are taken out.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Tapping a chip that is already selected calls onSelected again with the same value.
            // The chips cannot set the selection back to null.
            SingleSelectChip(
                name = stringResource(R.string.logging_seizure_intensity_mild),
                selected = selected == SeizureEventIntensityEnum.MILD,
                selectedColors = singleSelectChipColorsFor(Palette.Seizure),
                onClick = { onSelected(SeizureEventIntensityEnum.MILD) },
                modifier = Modifier.weight(1f)
            )
            SingleSelectChip(
                name = stringResource(R.string.logging_seizure_intensity_medium),
                selected = selected == SeizureEventIntensityEnum.MEDIUM,
                selectedColors = singleSelectChipColorsFor(Palette.Seizure),
                onClick = { onSelected(SeizureEventIntensityEnum.MEDIUM) },
                modifier = Modifier.weight(1f)
            )
            SingleSelectChip(
                name = stringResource(R.string.logging_seizure_intensity_severe),
                selected = selected == SeizureEventIntensityEnum.SEVERE,
                selectedColors = singleSelectChipColorsFor(Palette.Seizure),
                onClick = { onSelected(SeizureEventIntensityEnum.SEVERE) },
                modifier = Modifier.weight(1f)
            )
        }
        HorizontalDivider(
            color = EpsyTheme.colors.neutralGrey50
        )
    }
}
