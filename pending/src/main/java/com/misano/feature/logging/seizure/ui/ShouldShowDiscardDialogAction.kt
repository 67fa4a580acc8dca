/*
 * Decides whether leaving the seizure form should ask before discarding, returning true when the
 * current UI state differs from what the form started with.
 */
package com.misano.feature.logging.seizure.ui

import com.misano.feature.logging.seizure.VideoState

private class ShouldShowDiscardDialogAction(private val vm: SeizureLoggingViewModel) : () -> Boolean {
    override operator fun invoke(): Boolean {
        return with(vm) {
            // Without an initial state any filled-in field counts as a change;
            // otherwise the current state is compared with the initial one
            when (val initUiState = initState) {
                // With no initial state, video counts as changed whenever it differs from a
                // default VideoState, so that class's equality decides this check.
                null -> {
                    mutableUiState.value.let {
                        it.awareness != null
                                || it.intensityEnum != null
                                || it.seizureTypes.any { (_, clicked) -> clicked }
                                || it.selectedTriggers.isNotEmpty()
                                || it.notes != null
                                || it.videoState != VideoState()
                                || it.duration != null
                    }
                }

                else -> {
                    // Types are compared by their first clicked entry only, so the same single
                    // selection in both states counts as unchanged; eventAt is part of this
                    // comparison, and video state is not.
                    mutableUiState.value.let { uiState ->
                        initUiState.eventAt != uiState.eventAt
                                || initUiState.awareness != uiState.awareness
                                || initUiState.intensityEnum != uiState.intensityEnum
                                || initUiState.seizureTypes.firstOrNull { (_, clicked) -> clicked } != uiState.seizureTypes.firstOrNull { (_, clicked) -> clicked }
                                || initUiState.selectedTriggers != uiState.selectedTriggers
                                || initUiState.notes != uiState.notes
                                || initUiState.duration != uiState.duration
                    }
                }
            }
        }
    }
}
