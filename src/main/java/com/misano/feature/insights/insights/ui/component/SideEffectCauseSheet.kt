// The side effect cause sheet of the insights screen, moved out of the pending
// InsightsSheetComponents.kt (which waits for other sheets' classes): the sheet the side effect
// page's by-cause card opens, the causes as options.
package com.misano.feature.insights.insights.ui.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.misano.epsy.core.amplify.utils.stringResource as causeStringResource
import com.misano.epsy.core.ui.designsystem.bottomsheet.SelectionBottomSheetModal
import com.misano.feature.insights.R
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toImmutableSet

/**
 * Options in SideEffectCauseEnum's order, the current cause preselected; confirming reports the
 * chosen cause, dismissing reports null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SideEffectCauseBottomSheet(
    sheetState: SheetState,
    currentCardType: SideEffectCauseEnum,
    onCardTypeConfirmed: (SideEffectCauseEnum?) -> Unit
) {
    val title = stringResource(R.string.insights_log_side_effects)
    // Each label is looked up per cause.
    val options = SideEffectCauseEnum.entries
        .associateWith { stringResource(it.causeStringResource) }
        .toImmutableMap()

    SelectionBottomSheetModal(
        sheetState = sheetState,
        title = title,
        options = options.values.toImmutableSet(),
        currentOption = options.getValue(currentCardType),
        confirmText = stringResource(R.string.insights_time_period_sheet_cta),
        isSaving = false,
    ) { chosen ->
        // The modal reports the chosen label in lower case.
        onCardTypeConfirmed(options.entries.firstOrNull { it.value.lowercase() == chosen }?.key)
    }
}
