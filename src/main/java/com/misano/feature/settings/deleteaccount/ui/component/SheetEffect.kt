/*
 * Hides the bottom sheet when no delete-account event is pending, then resets the remembered sheet
 * to null; a non-null event changes nothing.
 */
package com.misano.feature.settings.deleteaccount.ui.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.misano.feature.settings.deleteaccount.ui.DeleteAccountEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
fun <T> launchSheetEffect(
    state: DeleteAccountEvent?,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    rememberedSheet: MutableState<T?>
) {
    if (state == null) {
        // Once the sheet state call finishes, the remembered sheet is cleared.
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
            // invokeOnCompletion also runs if the hide coroutine is cancelled, so the value is
            // cleared even when the animation is interrupted.
            rememberedSheet.value = null
        }
    }
}
