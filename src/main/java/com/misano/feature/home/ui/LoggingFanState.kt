/*
 * Logging fan state; each flag stays false until the fan is first shown.
 */
package com.misano.feature.home.ui

data class LoggingFanState(
    val isVisible: Boolean = false,
    val showAppointments: Boolean = false,
    val enableHelpers: Boolean = false
)
