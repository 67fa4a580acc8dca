package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import com.google.android.gms.internal.mlkit_vision_face.J2_2

internal class ProfileDeviceSerialNumberClickListener(
    private val fragment: ProfileDeviceSerialNumberFragment,
    private val kind: Int
) : View.OnClickListener {
    // kind 0 navigates back; any other kind submits the entered serial number.
    override fun onClick(view: View) {
        when (kind) {
            0 -> J2_2.a(fragment).t()
            else -> {
                val d = fragment
                val binding = d.binding
                // The input is read when the click happens, so the latest typed text is sent, even
                // if empty.
                val s = binding.serialNumberInput.text.toString()
                val value = d.viewModel.value
                // Selector 2 marks the serial number, and the model screen uses 3, so swapping
                // them writes the wrong field.
                value.modifyDevice(MedicalDeviceFieldSetter(s, 2))
            }
        }
    }
}
