/*
 * Registers SingleDoseLoggingViewEditPreview with the Showkase component browser as the
 * non-default "Edit" style of the Single Device Dose Logging View, under the Screen.Logging group.
 */
package com.misano.feature.logging.singledevicedose

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The component lambda only wraps the preview call, so the preview is composed when the browser
 * renders this entry.
 */
public val SingleDoseLoggingViewEditPreviewScreenLoggingSingleDeviceDoseLoggingViewEdit:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey =
        "com.misano.feature.logging.singledevicedose_SingleDoseLoggingViewEditPreview_null_Screen.Logging_SingleDeviceDoseLoggingView_0_Edit",
    group = "Screen.Logging",
    componentName = "Single Device Dose Logging View",
    componentKDoc = "",
    component = @Composable { SingleDoseLoggingViewEditPreview() },
    styleName = "Edit",
    isDefaultStyle = false
)
