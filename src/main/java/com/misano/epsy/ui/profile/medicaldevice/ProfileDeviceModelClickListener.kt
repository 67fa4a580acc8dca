/*
 * Handles the device-model screen's back and submit clicks. A submit reads the model field's
 * current text, empty text included, and passes it to the view model's updateDevice in a
 * MedicalDeviceFieldSetter tagged 3.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import androidx.navigation.fragment.findNavController

internal class ProfileDeviceModelClickListener(
    private val fragment: ProfileDeviceModelFragment,
    private val kind: Int
) : View.OnClickListener {
    // kind 0 navigates back; any other kind submits the entered model.
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            else -> {
                val viewModel = fragment.viewModel
                val binding = fragment.binding
                val model = binding.model.text.toString()
                viewModel.updateDevice(MedicalDeviceFieldSetter(model, 3))
            }
        }
    }
}
