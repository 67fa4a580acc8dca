/*
 * Callback that sets the shared showDeleteSheet state to true; repeat calls leave it true.
 */
package com.misano.feature.logging.medication.view

import androidx.compose.runtime.MutableState

private class ShowDeleteSheetAction(private val showDeleteSheet: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showDeleteSheet.value = true
    }
}
