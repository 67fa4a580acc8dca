package com.misano.library.datasource.healthdata

/**
 * Health Connect's SDK status on this device, as HealthConnectManager reads it.
 */
enum class HealthConnectAvailability {
    INSTALLED,
    NOT_INSTALLED,
    NOT_SUPPORTED,
}
