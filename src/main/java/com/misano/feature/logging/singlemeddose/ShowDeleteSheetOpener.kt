/*
 * Opens the delete sheet by setting the shared showDeleteSheet flag to true; this class never sets
 * it back to false.
 */
package com.misano.feature.logging.singlemeddose

import androidx.compose.runtime.MutableState

class ShowDeleteSheetOpener(
    private val showDeleteSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDeleteSheet.value = true
    }
}
