/*
 * Shows LoggingFanSheet so that choosing a value passes it to onSelect, then hides the sheet in
 * scope and calls onDismiss once it is gone.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.LoggingFanSheet
import state.LoggingFanUiStateHolder

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoggingFanSheetContent(
    stateHolder: LoggingFanUiStateHolder,
    onEvent: (Any?) -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onSelect: (Any?) -> Unit
) {
    // Keyed on all four inputs, the same lambda is kept across recompositions until one of them
    // changes.
    val onSelectAndClose: (Any?) -> Unit = remember(scope, sheetState, onDismiss, onSelect) {
        { value ->
            onSelect(value)
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                // The completion handler also runs when the hide is cancelled; onDismiss is
                // skipped while the sheet still shows.
                if (!sheetState.isVisible) {
                    onDismiss()
                }
            }
        }
    }
    LoggingFanSheet(stateHolder, onEvent, onSelectAndClose)
}
