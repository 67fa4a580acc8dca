/*
 * Registers the Activate style of the profile Logging View preview in the Showkase browser under
 * the Screen.Profile group; the entry renders by calling LoggingActivatePreview.
 */
package com.misano.feature.profile.logging

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The componentKey has to differ from the Deactivate entry, which has the same group and component
 * name.
 */
public val LoggingActivatePreviewScreenProfileLoggingViewActivate: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        group = "Screen.Profile",
        componentName = "Logging View",
        componentKey =
            "com.misano.feature.profile.logging_LoggingActivatePreview_null_Screen.Profile_LoggingView_0_Activate",
        styleName = "Activate",
        isDefaultStyle = false,
        componentKDoc = "",
        component = {
            com.misano.feature.profile.logging.LoggingActivatePreview()
        },
    )
