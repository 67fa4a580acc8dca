/*
 * Factories for the record-video screen's callbacks. Each one captures its inputs and returns a
 * lambda that only acts when invoked. Lambdas backed by MutableState read or write it at call
 * time, so they see the current value rather than the one present at creation.
 */
package com.misano.feature.logging.recordvideo

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal fun verticalScrollModifier(verticalScrollState: ScrollState) =
    { modifier: Modifier ->
        modifier.verticalScroll(state = verticalScrollState)
    }

/**
 * Flips full-screen mode and always clears the exit flag. For example, true and true become false
 * and false.
 */
internal fun fullScreenToggle(
    isFullScreen: MutableState<Boolean>,
    exitFullScreenState: MutableState<Boolean>,
) = {
    isFullScreen.value = !isFullScreen.value
    exitFullScreenState.value = false
}

/**
 * videoUri is fixed when the lambda is built, but isRecorded is read on every invocation.
 */
internal fun saveVideoAction(
    saveVideo: (Uri, Boolean) -> Unit,
    videoUri: Uri,
    isRecorded: MutableState<Boolean>,
) = {
    saveVideo.invoke(videoUri, isRecorded.value)
}

internal fun clearSelectedVideo(selectedVideoUri: MutableState<Uri?>) = {
    selectedVideoUri.value = null
}

internal fun pickFromGalleryAction(
    pickFromGalleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) = {
    pickFromGalleryLauncher.launch(
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly),
    )
}

/**
 * The recording contract takes no input, so Unit is passed.
 */
internal fun recordVideoAction(
    recordVideoLauncher: ManagedActivityResultLauncher<Unit, Uri?>,
) = {
    recordVideoLauncher.launch(Unit)
}
