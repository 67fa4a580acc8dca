/*
 * Sets the shared show-sheet flag to true each time it runs.
 */
package com.misano.feature.home.ui.component

import androidx.compose.runtime.MutableState

class ShowSheetAction(private val showSheet: MutableState<Boolean>): () -> Unit {
	override fun invoke() {
		showSheet.value = true
	}
}
