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
                val d = fragment
                val value = d.viewModel
                val binding = d.binding
                // The input is read when the click happens, so the latest typed text is sent, even
                // if empty.
                val s = binding.model.text.toString()
                // Selector 3 marks the model field; the serial-number listener passes 2 to the
                // same setter.
                value.updateDevice(MedicalDeviceFieldSetter(s, 3))
            }
        }
    }
}
