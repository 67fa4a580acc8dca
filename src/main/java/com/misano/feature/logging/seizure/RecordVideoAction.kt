/*
 * Callable that starts the input-free video recording launcher; any result comes back as a
 * nullable Uri to that launcher's own callback.
 */
package com.misano.feature.logging.seizure

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher

internal class RecordVideoAction(
    private val recordVideoLauncher: ManagedActivityResultLauncher<Unit, Uri?>
) : () -> Unit {
    override fun invoke() {
        recordVideoLauncher.launch(Unit)
    }
}
