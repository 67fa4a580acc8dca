/*
 * Sets one text property of a MedicalDevice copy-builder to a fixed value, in the function shape
 * that ProfileAddMedicalDeviceViewModel.updateDevice takes as its modify step. field selects the
 * property: 0 otherTypeName, 1 lead, 2 serialNumber, anything else deviceModel.
 */
package com.misano.epsy.ui.profile.medicaldevice

import com.amplifyframework.datastore.generated.model.MedicalDevice

class MedicalDeviceFieldSetter(
    val value: String,
    val field: Int,
) : (MedicalDevice.CopyOfBuilder) -> MedicalDevice.CopyOfBuilder {

    override fun invoke(builder: MedicalDevice.CopyOfBuilder): MedicalDevice.CopyOfBuilder {
        // The setter's builder is returned so the caller can build it; e.g. field 2 with value
        // "A1" gives builder.serialNumber("A1"), while -1 or 7 set deviceModel.
        return when (field) {
            0 -> setOtherTypeName(builder)
            1 -> setLead(builder)
            2 -> setSerialNumber(builder)
            else -> setDeviceModel(builder)
        }
    }

    private fun setOtherTypeName(modifyDevice: MedicalDevice.CopyOfBuilder): MedicalDevice.CopyOfBuilder {
        return modifyDevice.otherTypeName(value)
    }

    private fun setLead(modifyDevice: MedicalDevice.CopyOfBuilder): MedicalDevice.CopyOfBuilder {
        return modifyDevice.lead(value)
    }

    private fun setSerialNumber(modifyDevice: MedicalDevice.CopyOfBuilder): MedicalDevice.CopyOfBuilder {
        return modifyDevice.serialNumber(value)
    }

    private fun setDeviceModel(modifyDevice: MedicalDevice.CopyOfBuilder): MedicalDevice.CopyOfBuilder {
        return modifyDevice.deviceModel(value)
    }
}
