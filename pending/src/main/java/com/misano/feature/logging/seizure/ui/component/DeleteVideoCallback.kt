/*
 * Exposes the view model's video deletion as a no-argument function, always passing false.
 */
package com.misano.feature.logging.seizure.ui.component

import com.misano.feature.logging.seizure.ui.SeizureLoggingViewModel

class DeleteVideoCallback(private val viewModel: SeizureLoggingViewModel): () -> Unit {
    override fun invoke() {
       viewModel.deleteVideo(false)
    }
}
