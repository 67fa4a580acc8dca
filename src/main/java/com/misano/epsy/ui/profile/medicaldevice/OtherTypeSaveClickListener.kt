package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import com.google.android.gms.internal.mlkit_vision_face.J2_2

class OtherTypeSaveClickListener(
    val fragment: ProfileOtherTypeFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The trailing 0 picks the target field. The lead information screen passes 1 to
                // the same setter.
                fragment.viewModel.modifyDevice(MedicalDeviceFieldSetter(fragment.binding.otherTypeInput.text.toString(), 0))
            }
            else -> {
                J2_2.a(fragment).t()
            }
        }
    }
}
