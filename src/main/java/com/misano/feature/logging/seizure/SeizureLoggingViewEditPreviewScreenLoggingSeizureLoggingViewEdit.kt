/*
 * Registers the edit-mode preview of the seizure logging view with the Showkase browser as a
 * second, non-default "Edit" style of the same named component.
 */
package com.misano.feature.logging.seizure

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val SeizureLoggingViewEditPreviewScreenLoggingSeizureLoggingViewEdit = ShowkaseBrowserComponent(
    componentKey = "com.misano.feature.logging.seizure_SeizureLoggingViewEditPreview_null_Screen.Logging_SeizureLoggingView_0_Edit",
    group = "Screen.Logging",
    componentName = "Seizure Logging View",
    componentKDoc = "",
    component = @Composable { SeizureLoggingViewEditPreview() },
    styleName = "Edit",
    isDefaultStyle = false
)
