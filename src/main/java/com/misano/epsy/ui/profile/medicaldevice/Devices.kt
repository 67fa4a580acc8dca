/*
 * Pairs a loading flag with the list of medical devices to show.
 */
package com.misano.epsy.ui.profile.medicaldevice

import com.amplifyframework.datastore.generated.model.MedicalDevice

data class Devices (
    val showLoading: Boolean,
    val medicalDevices: List<MedicalDevice>,
)
