/*
 * Builds a readable device name from its type by looking up a string resource and, for the OTHER
 * type, adding the user's own type name.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.content.Context
import com.amplifyframework.datastore.generated.model.MedicalDevice
import com.amplifyframework.datastore.generated.model.MedicalDeviceTypeEnum
import com.misano.epsy.core.strings.R

object MedicalDeviceStrings {
    /**
     * Four types map to their button labels, and getName falls back to the OTHER label for any
     * type not in this map.
     */
    private val devicesEnumString = mapOf(
        MedicalDeviceTypeEnum.VNS to R.string.fragment_select_device_vns_btn,
        MedicalDeviceTypeEnum.RNS to R.string.fragment_select_device_rns_btn,
        MedicalDeviceTypeEnum.DBS to R.string.fragment_select_device_dbs_btn,
        MedicalDeviceTypeEnum.OTHER to R.string.fragment_select_device_other_btn,
    )

    /**
     * Returns the name of the [MedicalDevice] in string form
     */
    fun getName(context: Context, device: MedicalDevice): String {
        val name =
            context.getString(devicesEnumString[device.type] ?: R.string.fragment_select_device_other_btn)

        // Only OTHER gets a suffix. If the resource reads "Other" and otherTypeName is "Pump", the
        // result is "Other: Pump". A null otherTypeName leaves just "Other: ".
        return name + if (device.type == MedicalDeviceTypeEnum.OTHER) ": ${device.otherTypeName ?: ""}" else ""
    }
}
