/*
 * Suspends until the Material modal sheet's hide animation completes.
 */
package com.misano.feature.profile.personal

import androidx.compose.material.ModalBottomSheetState

internal suspend fun PersonalViewKtBottomSheetEventHandler5_1(m1SheetState: ModalBottomSheetState) {
    m1SheetState.hide()
}
