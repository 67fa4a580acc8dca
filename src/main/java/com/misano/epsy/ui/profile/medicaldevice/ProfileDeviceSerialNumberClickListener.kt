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
                val d = fragment
                val binding = d.binding
                // The input is read when the click happens, so the latest typed text is sent, even
                // if empty.
                val s = binding.serialNumber.text.toString()
                val value = d.viewModel
                // Selector 2 marks the serial number, and the model screen uses 3, so swapping
                // them writes the wrong field.
                value.updateDevice(MedicalDeviceFieldSetter(s, 2))
            }
        }
    }
}
