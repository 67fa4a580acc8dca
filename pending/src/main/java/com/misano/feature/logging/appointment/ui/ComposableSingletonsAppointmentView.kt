/*
 * Holds a composable lambda rendering a default UIState with do-nothing callbacks, one returning
 * true.
 */
package com.misano.feature.logging.appointment.ui

import androidx.compose.runtime.Composable

internal val appointmentViewLambda: @Composable () -> Unit = {
    Render(
        UIState(),
        { },
        { },
        { true },
        { },
    )
}
