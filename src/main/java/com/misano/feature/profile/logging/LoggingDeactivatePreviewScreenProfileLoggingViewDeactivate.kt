/*
 * Registers the Deactivate style of the profile Logging View preview in the Showkase browser, next
 * to the Activate entry; the entry renders by calling LoggingDeactivatePreview.
 */
package com.misano.feature.profile.logging

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Neither style is the default, so the browser lists both as styles of the same component.
 */
public val LoggingDeactivatePreviewScreenProfileLoggingViewDeactivate: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        group = "Screen.Profile",
        componentName = "Logging View",
        componentKey =
            "com.misano.feature.profile.logging_LoggingDeactivatePreview_null_Screen.Profile_LoggingView_0_Deactivate",
        styleName = "Deactivate",
        isDefaultStyle = false,
        componentKDoc = "",
        component = {
            com.misano.feature.profile.logging.LoggingDeactivatePreview()
        },
    )
