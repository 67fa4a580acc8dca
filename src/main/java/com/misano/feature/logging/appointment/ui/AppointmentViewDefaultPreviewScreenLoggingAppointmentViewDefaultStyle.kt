/*
 * Registers the default appointment preview with Showkase so it is listed in the component browser
 * under Screen.Logging as Appointment View, Default Style.
 */
package com.misano.feature.logging.appointment.ui

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val AppointmentViewDefaultPreviewScreenLoggingAppointmentViewDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        "com.misano.feature.logging.appointment.ui_AppointmentViewDefaultPreview_null_" + "Screen.Logging_" + "AppointmentView" + "_0_" + "DefaultStyle",
        "Screen.Logging",
        "Appointment View",
        "",
        { AppointmentViewDefaultPreview() },
        "Default Style",
        true,
    )
