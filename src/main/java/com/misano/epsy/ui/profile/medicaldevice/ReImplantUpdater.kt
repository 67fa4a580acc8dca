package com.misano.epsy.ui.profile.medicaldevice

import com.amplifyframework.datastore.generated.model.MedicalDevice

class ReImplantUpdater(
    val reImplanted: Boolean,
    val viewModel: ProfileAddMedicalDeviceViewModel,
) : (MedicalDevice.CopyOfBuilder) -> MedicalDevice.CopyOfBuilder {

    override fun invoke(modifyDevice: MedicalDevice.CopyOfBuilder): MedicalDevice.CopyOfBuilder {
        // When re-implanted, a stored reImplantedAt is kept; without one the current implantedAt
        // is copied into it, or null if there is no device. Otherwise reImplantedAt is left
        // unchanged.
        if (reImplanted) {
            val medicalDevice = viewModel.state.value.medicalDevice
            modifyDevice.reImplantedAt(medicalDevice?.reImplantedAt ?: medicalDevice?.implantedAt)
        }
        return modifyDevice.reImplanted(reImplanted)
    }
}
