/*
 * Holds front and back image strings and whether each was uploaded.
 */
package com.misano.epsy.ui.profile.medicaldevice

data class DeviceImages (
    val front: String?,
    val back: String?,
    val frontImageUploaded: Boolean,
    val backImageUploaded: Boolean,
    )
