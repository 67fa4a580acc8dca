/*
 * Shows a confirmation bottom sheet for deleting an event, with the title and body supplied by the
 * caller, fixed yes-delete and cancel button labels, and an alert-styled positive button.
 */
package com.misano.feature.logging.components

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonType

@Composable
fun DeleteEventSheet(
    title: String,
    body: String,
    onDismissed: () -> Unit,
    onPositiveButtonPress: () -> Unit,
) {
    // The sheet state is remembered across recompositions and handed to the modal below.
    val bottomSheetState = rememberModalBottomSheetState()

    BottomSheetModal(
        title = title,
        body = body,
        positiveButton = stringResource(R.string.splf_bottom_sheet_yes_delete),
        negativeButton = stringResource(R.string.splf_bottom_sheet_cancel),
        onDismissed = onDismissed,
        onPositiveButtonPress = onPositiveButtonPress,
        sheetState = bottomSheetState,
        positiveButtonType = PrimaryButtonType.Alert,
    )
}
