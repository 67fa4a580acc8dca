/*
 * Renders the seizure-triggers section as a title, a wrapping row of selectable trigger chips
 * followed by an add button, and a closing divider. Selection and clicks are passed in and
 * reported back, so the caller holds the state.
 */
package com.misano.feature.logging.seizure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.misano.epsy.core.amplify.utils.getDisplayName
import com.misano.epsy.core.ui.designsystem.chips.MultiSelectChip
import com.misano.epsy.core.ui.designsystem.chips.multiSelectChipColorsFor
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.theme.Palette
import io.sentry.compose.SentryModifier.sentryTag

/**
 * FlowRow belongs to the experimental layout API, so this opt-in is what lets it compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TriggersView(
    displayTriggers: Collection<SeizureEventTriggerEnum>,
    selectedTriggers: Collection<SeizureEventTriggerEnum>,
    onTriggerClicked: (SeizureEventTriggerEnum) -> Unit,
    onAddClicked: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The Sentry tag is on the title only, labelling this section for Sentry.
        Text(
            stringResource(id = com.misano.epsy.core.strings.R.string.logging_seizure_triggers_section),
            Modifier.sentryTag("TriggersView"),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.t3,
        )
        // Chips wrap onto new lines when the width runs out, with 8dp between chips and 16dp
        // between rows.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Chips follow displayTriggers' iteration order. A trigger that is selected but not in
            // displayTriggers gets no chip.
            displayTriggers.forEach { sete ->
                MultiSelectChip(
                    sete.getDisplayName(LocalContext.current),
                    isSelected = sete in selectedTriggers,
                    selectedColors = multiSelectChipColorsFor(Palette.Seizure),
                    role = Role.Checkbox,
                ) {
                    // Only the trigger is reported. The chip's checked state comes from
                    // selectedTriggers, so it changes only when the caller updates that
                    // collection.
                    onTriggerClicked(sete)
                }
            }
            // The add button is the last item in the same FlowRow, so it wraps along with the
            // chips.
            AddButton(
                stringResource(com.misano.epsy.core.strings.R.string.logging_seizure_triggers_add_btn),
                onAddClicked
            )
        }
        Divider(color = EpsyTheme.colors.neutralGrey50)
    }
}
