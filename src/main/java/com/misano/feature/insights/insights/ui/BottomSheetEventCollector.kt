/*
 * When the item event turns null, this hides the insights bottom sheet and then resets the
 * remembered sheet.
 */
package com.misano.feature.insights.insights.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheetEventHandler(bottomSheetEvent: InsightsItemSource?, coroutineScope: CoroutineScope, sheetState: SheetState, rememberedSheet: MutableState<InsightsItemSource?>) {
    LaunchedEffect(bottomSheetEvent) {
        // A non-null event returns early. The effect restarts each time the event value changes.
        bottomSheetEvent == null || return@LaunchedEffect
        // invokeOnCompletion also runs after cancellation, so the remembered sheet is cleared even
        // if hiding is interrupted.
        coroutineScope.launch { sheetState.hide() }
            .invokeOnCompletion { rememberedSheet.value = null }
    }
}
