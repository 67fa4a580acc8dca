/*
 * Closes the preview's sheet by writing false to the shared showSheet state when invoked.
 */
package com.misano.feature.insights.components

import androidx.compose.runtime.MutableState

internal class InsightsPreviewHideSheetAction(private val showSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showSheet.value = false
    }
}
