/*
 * Sets the shared delete-sheet Compose state to true on each call and never sets it back to false.
 */
package com.misano.feature.logging.appointment.ui

import androidx.compose.runtime.MutableState

private class ShowDeleteSheetHandler(
    private val showDeleteSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDeleteSheet.value = true
    }
}
