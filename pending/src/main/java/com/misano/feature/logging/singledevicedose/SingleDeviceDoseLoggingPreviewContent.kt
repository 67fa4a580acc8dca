/*
 * Renders the dose logging screen through Render for a new entry, with edit mode off and the date
 * set to now. All callbacks are bound to empty handlers, and the save check always returns true.
 */
package com.misano.feature.logging.singledevicedose

import androidx.compose.runtime.Composable
import java.util.Calendar

// Preview of the view for a new dose entry.
internal object SingleDeviceDoseLoggingPreviewContent {
    @Composable
    operator fun invoke() {
        // Differs from the edit preview only in isEditMode being false and in using the Preview
        // handler objects rather than the EditPreview ones.
        Render(
            uiState = UIState(
                dateTimeReceived = Calendar.getInstance(),
                isEditMode = false,
            ),
            onViewAction = PreviewViewActionHandler,
            onCancel = PreviewCancelHandler,
            onSave = PreviewSaveHandler,
            onDismiss = PreviewDismissHandler,
            canSave = PreviewCanSaveHandler,
        )
    }
}
