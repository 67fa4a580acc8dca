// The seizure details card type sheet of the insights screen, moved out of the pending
// InsightsSheetComponents.kt (which waits for other sheets' classes): the sheet the seizure details
// card opens, its card types as options.
package com.misano.feature.insights.insights.ui.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.misano.epsy.core.ui.designsystem.bottomsheet.SelectionBottomSheetModal
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.SeizureDetailCardType
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toImmutableSet

/**
 * Options in SeizureDetailCardType's order, the current type preselected; confirming reports the
 * chosen type, dismissing reports null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeizureDetailCardTypeBottomSheet(
    sheetState: SheetState,
    currentCardType: SeizureDetailCardType,
    onCardTypeConfirmed: (SeizureDetailCardType?) -> Unit
) {
    val title = stringResource(R.string.insights_seizure_details_sheet_title)
    val options = SeizureDetailCardType.entries
        .associateWith { stringResource(it.selectorText) }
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
