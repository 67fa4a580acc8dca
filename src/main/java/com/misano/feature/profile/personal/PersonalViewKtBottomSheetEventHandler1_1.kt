/*
 * Hides a Material 3 sheet, then a Material sheet; each hide() suspends, so they run one after the
 * other.
 */
package com.misano.feature.profile.personal

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SheetState

internal suspend fun PersonalViewKtBottomSheetEventHandler1_1(sheetState: SheetState, m1SheetState: ModalBottomSheetState) {
    sheetState.hide()
    m1SheetState.hide()
}
