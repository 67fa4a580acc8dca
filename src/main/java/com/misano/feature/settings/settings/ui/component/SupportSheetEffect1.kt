package com.misano.feature.settings.settings.ui.component

import androidx.compose.material3.SheetState

/**
 * Runs the suspending [sheetState] action launched from the support sheet.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal suspend fun supportSheetEffect1(sheetState: SheetState) {
    // Suspends until the call on sheetState returns, so the caller's coroutine waits for it.
    sheetState.hide()
}
