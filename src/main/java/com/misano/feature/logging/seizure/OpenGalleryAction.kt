/*
 * Exposes gallery opening as a plain () -> Unit by wrapping a picker launcher; openGallery holds
 * the request, so OpenGalleryAction2 launches the same one.
 */
package com.misano.feature.logging.seizure

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/** Opens the system media picker restricted to videos. */
internal fun openGallery(
    pickFromGalleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) {
    // The launcher's result callback receives the chosen video's Uri, or null if the user backs
    // out without picking.
    pickFromGalleryLauncher.launch(
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
    )
}

internal class OpenGalleryAction(
    private val pickFromGalleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) : () -> Unit {
    override fun invoke() {
        openGallery(pickFromGalleryLauncher)
    }
}
