/*
 * Exposes the view model's video update as a two-argument function, forwarding the nullable URI
 * and the isCamera flag unchanged.
 */
package com.misano.feature.logging.seizure.ui.component

import android.net.Uri
import com.misano.feature.logging.seizure.ui.SeizureLoggingViewModel

class UpdateVideoCallback(private val viewModel: SeizureLoggingViewModel): (Uri?, Boolean) -> Unit {
    override fun invoke(uri: Uri?, isCamera: Boolean) {
        viewModel.updateVideo(uri,isCamera)
    }
}
