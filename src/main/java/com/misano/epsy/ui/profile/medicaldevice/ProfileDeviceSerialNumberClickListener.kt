/*
 * Handles the serial-number screen's back and submit clicks. A submit reads the field's current
 * text, possibly empty, and sends it to updateDevice in a MedicalDeviceFieldSetter tagged 2, where
 * the model screen uses 3.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import androidx.navigation.fragment.findNavController

internal class ProfileDeviceSerialNumberClickListener(
    private val fragment: ProfileDeviceSerialNumberFragment,
    private val kind: Int
) : View.OnClickListener {
    // kind 0 navigates back; any other kind submits the entered serial number.
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            else -> {
                val binding = fragment.binding
                val serialNumber = binding.serialNumber.text.toString()
                val viewModel = fragment.viewModel
                viewModel.updateDevice(MedicalDeviceFieldSetter(serialNumber, 2))
            }
        }
    }
}
