/*
 * Registers the "Edit" style preview of the single dose logging view for the Showkase browser,
 * rendering SingleDoseLoggingViewEditPreview.
 */
package com.misano.feature.logging.singlemeddose

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Uses the same group and component name as the Default Style entry, so both show as styles of one
 * component, and false marks this one as non-default.
 */
val SingleDoseLoggingViewEditPreviewScreenLoggingSingleDoseLoggingViewEdit: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "com.misano.feature.logging.singlemeddose_SingleDoseLoggingViewEditPreview_null_Screen.Logging_SingleDoseLoggingView_0_Edit",
        "Screen.Logging",
        "Single Dose Logging View",
        "",
        @Composable { SingleDoseLoggingViewEditPreview() },
        "Edit",
        false,
    )
