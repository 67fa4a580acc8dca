/*
 * For kind 0, saves the typed lead serial number through MedicalDeviceFieldSetter with second
 * argument 1; any other kind goes back. The other-type screen uses the same setter with 0.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import androidx.navigation.fragment.findNavController

class LeadInfoSaveClickListener(
    val fragment: ProfileLeadInformationFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.viewModel.updateDevice(MedicalDeviceFieldSetter(fragment.binding.leadSerialNumber.text.toString(), 1))
            }
            else -> {
                fragment.findNavController().popBackStack()
            }
        }
    }
}
