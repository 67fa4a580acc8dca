/*
 * Holds a composable lambda that only invokes AppointmentViewDefaultPreview with no arguments.
 */
package com.misano.feature.logging.appointment.ui

import androidx.compose.runtime.Composable

internal val appointmentViewDefaultPreviewLambda: @Composable () -> Unit = {
    AppointmentViewDefaultPreview()
}
