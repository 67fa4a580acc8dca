package com.misano.feature.settings.settings.ui.component

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Runs the suspending [sheetState] action launched from the support sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun supportSheetEffect2(sheetState: SheetState) {
    // Same call as supportSheetEffect1, made under the experimental Material3 opt-in.
    sheetState.hide()
}
