/*
 * For kind 0, saves the typed other-type text through MedicalDeviceFieldSetter with second
 * argument 0; any other kind goes back.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import androidx.navigation.fragment.findNavController

class OtherTypeSaveClickListener(
    val fragment: ProfileOtherTypeFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.viewModel.updateDevice(MedicalDeviceFieldSetter(fragment.binding.otherType.text.toString(), 0))
            }
            else -> {
                fragment.findNavController().popBackStack()
            }
        }
    }
}
