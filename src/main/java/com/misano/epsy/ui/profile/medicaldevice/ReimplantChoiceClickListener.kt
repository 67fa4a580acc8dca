package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import com.google.android.gms.internal.mlkit_vision_face.J2_2

class ReimplantChoiceClickListener(
    val fragment: ProfileIsDeviceReimplantedFragment,
    val kind: Int
) : View.OnClickListener {

    /**
     * Kinds 0 and 1 keep yes and no mutually exclusive and enable continue. Kind 2 saves the
     * choice.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.binding.yesButton.isSelected = true
                fragment.binding.noButton.isSelected = false
                fragment.binding.continueButton.isEnabled = true
            }
            1 -> {
                fragment.binding.noButton.isSelected = true
                fragment.binding.yesButton.isSelected = false
                fragment.binding.continueButton.isEnabled = true
            }
            2 -> {
                val viewModel = fragment.viewModel
                // If neither button is selected, this records false.
                val yesSelected = fragment.binding.yesButton.isSelected
                viewModel.modifyDevice(ReImplantUpdater(yesSelected, viewModel))
            }
            else -> {
                J2_2.a(fragment).t()
            }
        }
    }
}
