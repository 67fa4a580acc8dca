package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import com.google.android.gms.internal.mlkit_vision_face.J2_2

internal class ProfileDeviceModelClickListener(
    private val fragment: ProfileDeviceModelFragment,
    private val kind: Int
) : View.OnClickListener {
    // kind 0 navigates back; any other kind submits the entered model.
    override fun onClick(view: View) {
        when (kind) {
            0 -> J2_2.a(fragment).t()
            else -> {
                val d = fragment
                val value = d.viewModel.value
                val binding = d.binding
                // The input is read when the click happens, so the latest typed text is sent, even
                // if empty.
                val s = binding.modelInput.text.toString()
                // Selector 3 marks the model field; the serial-number listener passes 2 to the
                // same setter.
                value.modifyDevice(MedicalDeviceFieldSetter(s, 3))
            }
        }
    }
}
