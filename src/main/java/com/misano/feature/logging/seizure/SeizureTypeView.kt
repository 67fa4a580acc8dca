/*
 * Renders the seizure type section: a title, one full-width single-select chip per list entry, an
 * add-new button and a closing divider. Selection state lives entirely in the passed
 * SeizureTypesList, so the view only reports taps; callers must supply a list with updated flags
 * for a different chip to show as selected.
 */
package com.misano.feature.logging.seizure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.strings.R as StringsR
import com.misano.epsy.core.ui.designsystem.chips.SingleSelectChip
import com.misano.epsy.core.ui.designsystem.chips.singleSelectChipColorsFor
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette
import com.misano.feature.logging.seizure.core.SeizureType
import com.misano.library.analytics.AnalyticsController

@Composable
fun SeizureTypeView(
    seizureTypes: SeizureTypesList,
    onSelected: (SeizureType) -> Unit,
    onAddNewSeizureType: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(StringsR.string.logging_seizure_type_section),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.t3
        )
        // Each pair holds a type and its selected flag; list order sets chip order, and every chip
        // calls onSelected with its type even when it is already selected.
        for (typeWrapper in seizureTypes.items) {
            SingleSelectChip(
                name = typeWrapper.first.getDisplayText(LocalContext.current),
                selected = typeWrapper.second,
                modifier = Modifier.fillMaxWidth(),
                selectedColors = singleSelectChipColorsFor(Palette.Seizure),
                onClick = { onSelected(typeWrapper.first) }
            )
        }
        AddButton(stringResource(StringsR.string.logging_seizure_new_type_btn)) {
            // The analytics event is logged first, before control passes to onAddNewSeizureType.
            AnalyticsController.instance
                .logEvent("log_seizure_type_new.clicked")
            onAddNewSeizureType()
        }
        HorizontalDivider(color = EpsyTheme.colors.neutralGrey50)
    }
}
