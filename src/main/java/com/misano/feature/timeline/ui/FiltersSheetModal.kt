/*
 * Shows a bottom-sheet modal where the user picks which timeline entry types to show. Each option
 * is a tag carrying a per-type item count, and taps change only a local draft selection. Pressing
 * the confirm button sends the draft to the caller, hides the sheet and then calls the dismiss
 * callback. The `filterRes` function maps each enum value to its label, icon and highlight colour.
 * The two `FilterTag` overloads turn that mapping into a styled, clickable pill.
 */
package com.misano.feature.timeline.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.R as UiR
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.clickableWithPressAnim
import com.misano.feature.timeline.FilterOptionsEnum
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.launch

/**
 * The parent supplies the per-type counts and the currently applied filters, and receives the new
 * set through `updateActiveFilters` only on confirmation. Dismissing the sheet any other way
 * leaves the applied filters unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun FiltersSheetModal(
    filtersCount: PersistentMap<FilterOptionsEnum, Int>,
    activeFilters: PersistentSet<FilterOptionsEnum>,
    logFilterToggle: (FilterOptionsEnum, Boolean) -> Unit,
    updateActiveFilters: (Set<FilterOptionsEnum>) -> Unit,
    onDismiss: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // This local state holds selections before confirming
    var selectedFilters by remember {
        // `remember` has no key, so `activeFilters` is read only when the sheet first enters
        // composition. Later changes from the parent do not reset the draft while the sheet stays
        // shown.
        mutableStateOf(activeFilters)
    }

    // Each call logs the tap, then flips membership. The Boolean passed to `logFilterToggle` is
    // whether the filter was selected before the tap. Assigning a new persistent set, rather than
    // mutating the old one, is what makes Compose see the change and recompose.
    fun toggleFilter(filter: FilterOptionsEnum) {
        if (filter in selectedFilters) {
            logFilterToggle(filter, true)
            selectedFilters = selectedFilters.remove(filter)
        } else {
            logFilterToggle(filter, false)
            // `selectedFilters + filter` produces a plain `Set`, so it is converted back to match
            // the state's `PersistentSet` type.
            selectedFilters = (selectedFilters + filter).toPersistentSet()
        }
    }

    // Adds up the counts of the selected types only, and types missing from the map count as 0.
    // For example, SEIZURE at 3 and JOURNAL at 2 give 7, which is the number shown on the button.
    val totalItems = selectedFilters.sumOf { filtersCount[it] ?: 0 }

    BottomSheetModal(
        sheetState = sheetState,
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier =
                Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.timeline_filter_title),
                color = EpsyTheme.colors.neutralGrey10,
                style = EpsyTheme.typography.t3,
            )

            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Iterating `entries` shows every enum value in declaration order, even those with
                // no count, which appear as "(0)".
                FilterOptionsEnum.entries.forEach { filterEnum ->
                    val count = filtersCount[filterEnum] ?: 0
                    FilterTag(
                        filter = filterEnum,
                        itemsCount = count,
                        isSelected = filterEnum in selectedFilters,
                        onClick = remember(logFilterToggle, filterEnum) { { toggleFilter(filterEnum) } },
                    )
                }
            }

            // The button is disabled when nothing is selected, so an empty set is never passed
            // back through `updateActiveFilters`.
            PrimaryButtonBig(
                text = stringResource(R.string.timeline_filter_show_results_button, totalItems),
                enabled = selectedFilters.isNotEmpty(),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = {
                    // Pass the confirmed selections back to the caller
                    updateActiveFilters(selectedFilters)

                    scope
                        .launch { sheetState.hide() }
                        .invokeOnCompletion { onDismiss() }
                },
            )
        }
    }
}

@Composable
private fun filterRes(filter: FilterOptionsEnum): FilterRes =
    when (filter) {
        FilterOptionsEnum.SEIZURE ->
            FilterRes(
                R.string.timeline_filter_button_seizure,
                UiR.drawable.ic_seizure_filled_24,
                EpsyTheme.colors.secondaryViolet20,
            )
        FilterOptionsEnum.AURA ->
            FilterRes(
                R.string.timeline_filter_button_auras,
                UiR.drawable.ic_aura_filled_24,
                EpsyTheme.colors.secondaryIndigo20,
            )
        FilterOptionsEnum.MEDICATION_TAKEN ->
            FilterRes(
                R.string.timeline_filter_button_medication_taken,
                UiR.drawable.ic_medication_24_filled,
                EpsyTheme.colors.secondaryTeal20,
            )
        FilterOptionsEnum.MEDICATION_MISSED ->
            FilterRes(
                R.string.timeline_filter_button_medication_missed,
                UiR.drawable.ic_missed_med_24_filled,
                EpsyTheme.colors.secondaryViolet20,
            )
        FilterOptionsEnum.AS_NEEDED_MEDS ->
            FilterRes(
                R.string.timeline_filter_button_as_needed_med,
                UiR.drawable.ic_as_needed_med_filled_24,
                EpsyTheme.colors.secondaryTeal20,
            )
        FilterOptionsEnum.SIDE_EFFECT ->
            FilterRes(
                R.string.timeline_filter_button_side_effect,
                UiR.drawable.ic_side_effect_filled_24,
                EpsyTheme.colors.secondaryOrange20,
            )
        FilterOptionsEnum.JOURNAL ->
            FilterRes(
                R.string.timeline_filter_button_journal,
                UiR.drawable.ic_journal_filled_24,
                EpsyTheme.colors.secondaryEmerald20,
            )
        FilterOptionsEnum.APPOINTMENT ->
            FilterRes(
                R.string.timeline_filter_button_appointment,
                UiR.drawable.ic_appointment_24_filled,
                EpsyTheme.colors.secondaryMarine20,
            )
        FilterOptionsEnum.AS_NEEDED_DEVICE ->
            FilterRes(
                R.string.timeline_filter_button_device_swipe,
                UiR.drawable.ic_device_dose_24_filled,
                EpsyTheme.colors.secondaryTeal20,
            )
        FilterOptionsEnum.QUESTIONNAIRE ->
            FilterRes(
                R.string.timeline_filter_button_questionnaire,
                UiR.drawable.ic_appointment_24_filled,
                EpsyTheme.colors.secondaryMarine20,
            )
    }

/**
 * Resolves the enum to its resources and delegates to the resource-based overload below.
 */
@Composable
private fun FilterTag(
    filter: FilterOptionsEnum,
    itemsCount: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val res = filterRes(filter)
    FilterTag(
        textId = res.textId,
        flairColor = res.color,
        iconResourceId = res.iconId,
        itemsCount = itemsCount,
        isSelected = isSelected,
        onClick = onClick,
    )
}

/**
 * Draws one pill-shaped tag. When selected, it shows the flair colour and the icon's own colours.
 * When not selected, everything is greyed out.
 */
@Composable
private fun FilterTag(
    textId: Int,
    flairColor: Color,
    iconResourceId: Int,
    itemsCount: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // `background` comes before `padding`, so the fill also covers the padded area. The 100.dp
    // corner radius exceeds half the tag's height, which rounds the ends fully.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            Modifier
                .background(
                    color = if (isSelected) flairColor else EpsyTheme.colors.neutralGrey50,
                    shape = RoundedCornerShape(100.dp),
                ).padding(
                    start = 8.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                ).clickableWithPressAnim(Role.Button, onClick),
    ) {
        // `Color.Unspecified` leaves the drawable untinted when selected. `contentDescription` is
        // null because the text next to the icon already labels the tag.
        Icon(
            painter = painterResource(iconResourceId),
            contentDescription = null,
            tint = if (isSelected) Color.Unspecified else EpsyTheme.colors.neutralGrey40,
        )
        // The label and count share one line, and `softWrap = false` stops the text breaking. The
        // `FlowRow` wraps whole tags onto new lines instead.
        Text(
            text = "${stringResource(textId)} ($itemsCount)",
            color = if (isSelected) EpsyTheme.colors.neutralGrey10 else EpsyTheme.colors.neutralGrey30,
            style = EpsyTheme.typography.s2,
            softWrap = false,
            modifier = Modifier.padding(start = 8.dp),
        )
    }
}

/**
 * Previews a single selected medication tag with a sample count inside the app theme.
 */
@Preview
@Composable
fun FilterViewPreview() {
    EpsyTheme {
        FilterTag(
            textId = R.string.timeline_filter_button_medication_taken,
            flairColor = EpsyTheme.colors.secondaryTeal20,
            iconResourceId = UiR.drawable.ic_medication_24_filled,
            itemsCount = 5,
            isSelected = true,
            onClick = {},
        )
    }
}
