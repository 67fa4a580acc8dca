/*
 * Builds a device's label from its localized type name and adds the free-text name for OTHER
 * devices.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.content.Context
import com.amplifyframework.datastore.generated.model.MedicalDevice
import com.amplifyframework.datastore.generated.model.MedicalDeviceTypeEnum
import com.misano.epsy.R

object MedicalDeviceLabels {
    private val deviceTypeLabels: Map<MedicalDeviceTypeEnum, Int> = mapOf(
        MedicalDeviceTypeEnum.VNS to R.string.vns,
        MedicalDeviceTypeEnum.RNS to R.string.rns,
        MedicalDeviceTypeEnum.DBS to R.string.dbs,
        MedicalDeviceTypeEnum.OTHER to R.string.other
    )

    fun getDisplayName(context: Context, device: MedicalDevice): String {
        // A type absent from the map, or a null type, falls back to the OTHER string.
        var typeLabel: String = context.getString(deviceTypeLabels[device.type]
            ?: R.string.other)


        if (device.type == MedicalDeviceTypeEnum.OTHER) {
            // If otherTypeName is null, the label ends in ": " with nothing after it.
            typeLabel += ": ${device.otherTypeName ?: ""}"
        }

        return typeLabel
    }
}
