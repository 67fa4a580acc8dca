/*
 * Renders the dose logging screen through Render with a UI state in edit mode, dated to the
 * current moment. Every callback is bound to an empty handler object, and the save check always
 * answers true.
 */
package com.misano.feature.logging.singledevicedose

import androidx.compose.runtime.Composable
import java.util.Calendar

// Preview of the view while editing an existing dose entry.
internal object SingleDeviceDoseLoggingEditPreviewContent {
    @Composable
    operator fun invoke() {
        // Calendar.getInstance() is read each time this runs, so the date shown follows the clock
        // when the preview is built.
        Render(
            uiState = UIState(
                dateTimeReceived = Calendar.getInstance(),
                isEditMode = true,
            ),
            onViewAction = EditPreviewViewActionHandler,
            onCancel = EditPreviewCancelHandler,
            onSave = EditPreviewSaveHandler,
            onDismiss = EditPreviewDismissHandler,
            canSave = EditPreviewCanSaveHandler,
        )
    }
}
