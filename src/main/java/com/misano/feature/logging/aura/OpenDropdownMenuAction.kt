package com.misano.feature.logging.aura

import androidx.compose.runtime.MutableState

/**
 * [OpenDropdownMenuAction] expands the dosage unit dropdown menu.
 */
internal class OpenDropdownMenuAction(private val expandDropdownMenu: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        // Only sets true; CloseDropdownMenuAction is the counterpart that sets false.
        expandDropdownMenu.value = true
    }
}
