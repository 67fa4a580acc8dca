package com.misano.feature.logging.aura

import androidx.compose.runtime.MutableState

/**
 * [ShowDeleteSheetAction] opens the delete sheet by setting the showDeleteSheet state to true.
 */
internal class ShowDeleteSheetAction(private val showDeleteSheet: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        // Only ever sets true; this action never closes the sheet.
        showDeleteSheet.value = true
    }
}
