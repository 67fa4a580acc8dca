/*
 * Opens the delete sheet by setting the shared Compose state flag to true.
 */
package com.misano.feature.logging.journal

import androidx.compose.runtime.MutableState

private class ShowDeleteSheetAction(
    private val showDeleteSheet: MutableState<Boolean>
): () ->Unit {
    override fun invoke() {
        showDeleteSheet.value = true
    }
}
