package com.misano.feature.logging.aura

import androidx.compose.runtime.MutableState

/**
 * [CloseDropdownMenuAction] collapses the dosage unit dropdown menu.
 */
internal class CloseDropdownMenuAction(private val expandDropdownMenu: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        // Only sets false, so repeated calls leave the menu collapsed.
        expandDropdownMenu.value = false
    }
}
