package com.misano.library.datasource.devices.remote

/**
 * The repository sets only id; platform keeps its default.
 */
data class PushTokenRegistrationRequest(
    // Current push token of the device, null if it could not be fetched
    val id: String?,

    // Platform that the device belongs to
    val platform: String = "android"
)
