/*
 * Fills the rows of the medical device setup screen from each AddDeviceModel the flow emits. It
 * turns the device's dates into full readable dates and copies its text fields into row subtitles.
 * Each emission rewrites the rows it has values for, so the screen follows the latest device.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import com.amplifyframework.datastore.generated.model.MedicalDeviceTypeEnum
import com.misano.epsy.R
import com.misano.epsy.ui.factory.FormatFactory
import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar

class MedicalDeviceCollector(
    val fragment: ProfileMedicalDeviceSetupFragment
) : FlowCollector<AddDeviceModel> {

    override suspend fun emit(value: AddDeviceModel) {
        val medicalDevice = value.medicalDevice

        // An emission without a device leaves every row as it was.
        if (medicalDevice != null) {
            fragment.binding.name.setSubtitle(
                MedicalDeviceLabels.getDisplayName(fragment.requireContext(), medicalDevice)
            )

            // With no implant date, the implant row keeps its previous subtitle rather than being
            // cleared.
            medicalDevice.implantedAt?.let {
                val calendar = Calendar.getInstance()
                calendar.time = it.toDate()
                fragment.binding.implantDate.setSubtitle(FormatFactory.getPrettyDateFull(calendar))
            }

            fragment.binding.reimplantStatus.setSubtitle(
                if (medicalDevice.reImplanted) {
                    // A reimplanted device with no reimplant date still gets the reimplanted text,
                    // with an empty string in place of its date.
                    fragment.getString(
                        R.string.profile_medical_devices_is_reimplanted_value,
                        (medicalDevice.reImplantedAt?.let {
                            val calendar = Calendar.getInstance()
                            calendar.time = it.toDate()
                            FormatFactory.getPrettyDateFull(calendar)
                        } ?: "")
                    )
                } else {
                    fragment.getString(R.string.profile_medical_devices_is_reimplanted_value_no)
                }
            )

            // Unlike the dates, these text fields are passed to the rows without formatting or
            // null checks.
            fragment.binding.model.setSubtitle(medicalDevice.deviceModel)
            fragment.binding.serialNumber.setSubtitle(medicalDevice.serialNumber)
            fragment.binding.leadInformation.setSubtitle(medicalDevice.lead)
            fragment.binding.healthcareContact.setSubtitle(medicalDevice.healthcareContactName)

            // Lead information only applies to VNS devices
            if (medicalDevice.type != MedicalDeviceTypeEnum.VNS) {
                // These rows are hidden here and shown again for any later VNS emission.
                fragment.binding.leadInformation.visibility = View.GONE
                fragment.binding.leadInformationDivider.visibility = View.GONE
            } else {
                fragment.binding.leadInformation.visibility = View.VISIBLE
                fragment.binding.leadInformationDivider.visibility = View.VISIBLE
            }
        }
    }
}
