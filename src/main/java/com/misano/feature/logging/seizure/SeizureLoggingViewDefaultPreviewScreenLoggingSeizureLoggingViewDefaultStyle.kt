/*
 * Registers the default preview of the seizure logging view with the Showkase browser under the
 * Screen.Logging group, flagged as the default style of that component.
 */
package com.misano.feature.logging.seizure

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The lambda renders SeizureLoggingViewDefaultPreview whenever the browser shows this entry.
 */
val SeizureLoggingViewDefaultPreviewScreenLoggingSeizureLoggingViewDefaultStyle =
    ShowkaseBrowserComponent(
        componentKey = "com.misano.feature.logging.seizure_SeizureLoggingViewDefaultPreview_null_Screen.Logging_SeizureLoggingView_0_DefaultStyle",
        group = "Screen.Logging",
        componentName = "Seizure Logging View",
        componentKDoc = "",
        component = @Composable { SeizureLoggingViewDefaultPreview() },
        styleName = "Default Style",
        isDefaultStyle = true,
    )
