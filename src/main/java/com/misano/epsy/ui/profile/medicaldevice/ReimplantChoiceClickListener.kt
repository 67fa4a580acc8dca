/*
 * Drives the yes/no reimplant question: kinds 0 and 1 select one answer and clear the other, kind
 * 2 saves the answer, and any other kind goes back.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import androidx.navigation.fragment.findNavController

class ReimplantChoiceClickListener(
    val fragment: ProfileIsDeviceReimplantedFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.binding.yesBtn.isSelected = true
                fragment.binding.noBtn.isSelected = false
                // Next is enabled as soon as either answer is picked.
                fragment.binding.nextButton.isEnabled = true
            }
            1 -> {
                fragment.binding.noBtn.isSelected = true
                fragment.binding.yesBtn.isSelected = false
                fragment.binding.nextButton.isEnabled = true
            }
            2 -> {
                val viewModel = fragment.viewModel
                // Only the yes button's state is read, so with neither button selected the saved
                // answer is no.
                val yesSelected = fragment.binding.yesBtn.isSelected
                viewModel.updateDevice(ReImplantUpdater(yesSelected, viewModel))
            }
            else -> {
                fragment.findNavController().popBackStack()
            }
        }
    }
}
