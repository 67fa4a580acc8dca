/*
 * Shows a modal bottom sheet with a single-choice list of string options and a confirm button, and
 * reports the outcome through one callback. SelectionBottomSheetModal keeps the picked option as
 * local state and draws each option with OptionSection. On confirm it passes a lowercased copy of
 * the pick to onOptionConfirmed, and on dismissal it passes null. OptionSection holds no state; it
 * draws a row and forwards taps.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.noIndicationClickable
import kotlinx.collections.immutable.ImmutableSet

/**
 * The selection state is seeded from currentOption only on first composition and has no key, so a
 * later currentOption change leaves the user's pick in place. Callers receive the option in
 * lowercase, so "Daily" comes back as "daily".
 */
@Composable
fun SelectionBottomSheetModal(
    sheetState: SheetState,
    title: String,
    options: ImmutableSet<String>,
    currentOption: String,
    confirmText: String,
    isSaving: Boolean,
    subTitle: String? = null,
    onOptionConfirmed: (String?) -> Unit
) {
    // Options are compared in lowercase
    var selectedOption by remember { mutableStateOf(currentOption.lowercase()) }
    BottomSheetModal(
        sheetState = sheetState,
        onDismissRequest = remember(onOptionConfirmed) {
            {
                // Dismissal is signalled with null, which callers can tell apart from a confirmed
                // choice.
                onOptionConfirmed(null)
            }
        }
    ) {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = EpsyTheme.colors.neutralGrey10,
                style = EpsyTheme.typography.t2
            )

            if(subTitle != null) {
                Text(
                    text = subTitle,
                    color = EpsyTheme.colors.neutralGrey20,
                    style = EpsyTheme.typography.s1
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Rows follow the set's iteration order, and a divider goes before every row but
                // the first, so three options give two dividers.
                options.forEachIndexed { index, option ->
                    if(index > 0) Divider(
                        color = EpsyTheme.colors.neutralGrey50
                    )
                    OptionSection(
                        title = option,
                        selected = selectedOption == option.lowercase(),
                        onRadioButtonClicked = remember(option) {
                            {
                                // Stores the lowercased form so the equality check above matches
                                // whatever the option's casing.
                                selectedOption = option.lowercase()
                            }
                        },
                    )
                }
            }

            // The button is disabled while saving or while the selection is blank, e.g. a
            // currentOption of "" until a row is tapped.
            PrimaryButtonBig(
                text = confirmText,
                onClick = remember(onOptionConfirmed) {
                    {
                        // Reads the delegated state at click time, so it sends the latest
                        // selection even though the lambda is remembered only against
                        // onOptionConfirmed.
                        onOptionConfirmed(selectedOption)
                    }
                },
                enabled = !isSaving && selectedOption.isNotBlank(),
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}

@Composable
private fun OptionSection(
    title: String,
    selected: Boolean,
    onRadioButtonClicked: () -> Unit
) {
    // The whole row is the tap target, with a minimum height of 48dp.
    Row(
        modifier = Modifier
            .noIndicationClickable(
                onClick = remember(onRadioButtonClicked) {
                    {
                        onRadioButtonClicked()
                    }
                }
            )
            .heightIn(min = 48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = EpsyTheme.typography.s1
        )

        // The weighted spacer takes the row's spare width, so the gap sits between the title and
        // the radio button.
        Spacer(
            modifier = Modifier.weight(1f)
        )

        // With a null onClick the radio button handles no taps itself, and a tap on it is handled
        // by the row's click handler.
        RadioButton(
            selected = selected,
            onClick = null
        )
    }
}
