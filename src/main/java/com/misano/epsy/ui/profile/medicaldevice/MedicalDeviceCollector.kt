package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import com.amplifyframework.datastore.generated.model.MedicalDeviceTypeEnum
import com.misano.epsy.R
import com.google.android.gms.internal.mlkit_vision_face.O
import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar

/**
 * Fills the setup screen's rows from each emitted model. When the device is null, every row keeps
 * its previous text.
 */
class MedicalDeviceCollector(
    val fragment: ProfileMedicalDeviceSetupFragment
) : FlowCollector<AddDeviceModel> {

    override suspend fun emit(value: AddDeviceModel) {
        val medicalDevice = value.medicalDevice

        if (medicalDevice != null) {
            fragment.binding.nameView.setSubtitle(
                MedicalDeviceLabels.getDisplayName(fragment.requireContext(), medicalDevice)
            )

            // The implant date row is only updated when a date exists.
            medicalDevice.implantedAt?.let {
                val calendar = Calendar.getInstance()
                calendar.time = it.toDate()
                fragment.binding.implantDateView.setSubtitle(O.g(calendar))
            }

            fragment.binding.reimplantView.setSubtitle(
                if (medicalDevice.reImplanted) {
                    fragment.getString(
                        R.string.profile_medical_devices_is_reimplanted_value,
                        (medicalDevice.reImplantedAt?.let {
                            val calendar = Calendar.getInstance()
                            calendar.time = it.toDate()
                            O.g(calendar)
                        } ?: "")
                    )
                } else {
                    fragment.getString(R.string.profile_medical_devices_is_reimplanted_value_no)
                }
            )

            fragment.binding.modelView.setSubtitle(medicalDevice.deviceModel)
            fragment.binding.serialView.setSubtitle(medicalDevice.serialNumber)
            fragment.binding.leadView.setSubtitle(medicalDevice.lead)
            fragment.binding.contactView.setSubtitle(medicalDevice.healthcareContactName)

            // Lead information only applies to VNS devices
            if (medicalDevice.type != MedicalDeviceTypeEnum.VNS) {
                // These rows are hidden here but never made visible again, so they stay hidden for
                // any later VNS emission.
                fragment.binding.leadView.visibility = View.GONE
                fragment.binding.leadSeparator.visibility = View.GONE
            }
        }
    }
}
