/*
 * Registers the default-style preview of the single dose logging view as a Showkase browser
 * component, grouped under "Screen.Logging" and rendering SingleDoseLoggingViewDefaultPreview.
 */
package com.misano.feature.logging.singlemeddose

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The final true flags this entry as the component's default style, while the Edit entry passes
 * false.
 */
val SingleDoseLoggingViewDefaultPreviewScreenLoggingSingleDoseLoggingViewDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "com.misano.feature.logging.singlemeddose_SingleDoseLoggingViewDefaultPreview_null_Screen.Logging_SingleDoseLoggingView_0_DefaultStyle",
        "Screen.Logging",
        "Single Dose Logging View",
        "",
        @Composable { SingleDoseLoggingViewDefaultPreview() },
        "Default Style",
        true,
        )
