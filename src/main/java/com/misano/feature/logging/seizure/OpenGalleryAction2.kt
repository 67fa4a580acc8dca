/*
 * Same behavior as OpenGalleryAction: invoking it launches the video-only media picker through the
 * shared openGallery function on the held launcher.
 */
package com.misano.feature.logging.seizure

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

internal class OpenGalleryAction2(
    private val pickFromGalleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
) : () -> Unit {
    override fun invoke() {
        openGallery(pickFromGalleryLauncher)
    }
}
