/*
 * When the sharing sheet value turns null, this hides its bottom sheet and then resets the
 * remembered sharing sheet.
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
private fun SharingInsightsSheetHandler(sharingInsightsSheet: SharingInsightsSheet?, coroutineScope: CoroutineScope, sheetState: SheetState, rememberedSheet: MutableState<SharingInsightsSheet?>) {
    LaunchedEffect(sharingInsightsSheet) {
        // A non-null sheet returns early. The effect relaunches whenever the sheet value changes.
        sharingInsightsSheet == null || return@LaunchedEffect
        // The completion handler runs whether hide() finishes or is cancelled, so the remembered
        // sheet always ends as null.
        coroutineScope.launch { sheetState.hide() }
            .invokeOnCompletion { rememberedSheet.value = null }
    }
}
