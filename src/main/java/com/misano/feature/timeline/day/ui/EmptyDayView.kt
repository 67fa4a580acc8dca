/*
 * Shows a static placeholder for a timeline day with no entries: a grey title above a left-aligned
 * list of nine icon-and-label rows. EmptyDayView builds the layout and calls the private Item once
 * per row, passing a drawable id and a string id. Nothing takes parameters or holds state, so the
 * output depends only on resources and the current EpsyTheme.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.theme.EpsyTheme

@Composable
internal fun EmptyDayView() {
    // Full width with 32dp top padding, and its height wraps the content, so only the horizontal
    // part of the column's alignment below has a visible effect.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The column's own align(Center) overrides the box's TopStart default, so the title and
        // the list sit horizontally centred with 24dp between them.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.timeline_day_empty_title),
                color = EpsyTheme.colors.neutralGrey30,
                style = EpsyTheme.typography.s2,
            )

            // Rows are start-aligned inside this inner column, so the icons line up while the
            // block as a whole stays centred, with 16dp between rows.
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The order of the Item calls is the on-screen order, top to bottom.
                Item(
                    iconId = com.misano.epsy.core.ui.R.drawable.ic_seizure_filled_24,
                    txtId = R.string.timeline_day_empty_item_seizure,
                )

                Item(
                    iconId = com.misano.epsy.core.ui.R.drawable.ic_aura_filled_24,
                    txtId = R.string.timeline_day_empty_item_aura,
                )

                Item(
                    iconId = com.misano.epsy.core.ui.R.drawable.ic_side_effect_filled_24,
                    txtId = R.string.timeline_day_empty_item_side_effect,
                )

                Item(
                    iconId = com.misano.epsy.core.ui.R.drawable.ic_journal_filled_24,
                    txtId = R.string.timeline_day_empty_item_journal,
                )

                Item(
                    iconId = com.misano.epsy.core.ui.R.drawable.ic_appointment_24_filled,
                    txtId = R.string.timeline_day_empty_item_appointment,
                )

                Item(
                    iconId = com.misano.epsy.core.ui.R.drawable.ic_medication_24_filled,
                    txtId = R.string.timeline_day_empty_item_medication,
                )

                Item(
                    iconId = com.misano.epsy.core.ui.R.drawable.ic_missed_med_24_filled,
                    txtId = R.string.timeline_day_empty_item_missed_med,
                )

                Item(
                    iconId = com.misano.epsy.core.ui.R.drawable.ic_as_needed_med_filled_24,
                    txtId = R.string.timeline_day_empty_item_as_needed_med,
                )

                Item(
                    iconId = com.misano.epsy.core.ui.R.drawable.ic_device_dose_24_filled,
                    txtId = R.string.timeline_day_empty_item_device_swipe,
                )
            }
        }
    }
}

/**
 * Draws one row: the icon, an 8dp gap, then the label, centred vertically on each other; each id
 * must name an existing resource of the right kind.
 */
@Composable
private fun Item(
    iconId: Int,
    txtId: Int,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description leaves the icon out of accessibility output, and the label
        // beside it carries the meaning.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
        )
        Text(
            text = stringResource(txtId),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.b2,
        )
    }
}

/**
 * Wraps the view in EpsyTheme so the theme colours and typography it reads are in scope.
 */
@Composable
@Preview
fun EmptyDayViewPreview() {
    EpsyTheme {
        EmptyDayView()
    }
}
