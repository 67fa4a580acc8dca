/*
 * Carries whether the device flow is editing, plus the device being built.
 */
package com.misano.epsy.ui.profile.medicaldevice

import com.amplifyframework.datastore.generated.model.MedicalDevice

data class AddDeviceModel (
    val isEdit: Boolean,
    val medicalDevice: MedicalDevice?,
)
