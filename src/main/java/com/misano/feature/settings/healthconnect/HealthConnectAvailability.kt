/*
 * Three states for whether Health Connect is installed, missing or unsupported.
 */
package com.misano.feature.settings.healthconnect

enum class HealthConnectAvailability {
    INSTALLED,
    NOT_INSTALLED,
    NOT_SUPPORTED
}
