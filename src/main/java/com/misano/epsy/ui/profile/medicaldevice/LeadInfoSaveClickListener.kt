package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import com.google.android.gms.internal.mlkit_vision_face.J2_2

class LeadInfoSaveClickListener(
    val fragment: ProfileLeadInformationFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // The trailing 1 picks the device field for this text. The other-type screen passes 0
            // to the same setter.
            0 -> {
                fragment.viewModel.modifyDevice(MedicalDeviceFieldSetter(fragment.binding.leadInfoInput.text.toString(), 1))
            }
            else -> {
                J2_2.a(fragment).t()
            }
        }
    }
}
