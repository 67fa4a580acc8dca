/*
 * Registers a Showkase browser entry that renders SingleDoseLoggingViewDefaultPreview in the
 * Screen.Logging group, as the default style of the Single Device Dose Logging View.
 */
package com.misano.feature.logging.singledevicedose

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The componentKey joins the package, preview function, group, component name and style name with
 * underscores.
 */
val SingleDoseLoggingViewDefaultPreviewScreenLoggingSingleDeviceDoseLoggingViewDefaultStyle: ShowkaseBrowserComponent =
  ShowkaseBrowserComponent(
    componentKey = "com.misano.feature.logging.singledevicedose_SingleDoseLoggingViewDefaultPreview_null_Screen.Logging_SingleDeviceDoseLoggingView_0_DefaultStyle",
    group = "Screen.Logging",
    componentName = "Single Device Dose Logging View",
    componentKDoc = "",
    component = @Composable { SingleDoseLoggingViewDefaultPreview() },
    styleName = "Default Style",
    isDefaultStyle = true,
  )
