package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import com.misano.core.ext.fromDate
import com.google.android.gms.internal.mlkit_vision_face.J2_2
import com.google.android.gms.internal.mlkit_vision_face.O

class ReimplantDateSaveClickListener(
    val fragment: ProfileReimplantDateFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The date is parsed back from the label text. The 1 sets this save apart from the
                // implant date save, which passes 0.
                val time = O.parsePrettyDateFull(fragment.binding.reimplantDate.text.toString()).fromDate()
                fragment.viewModel.modifyDevice(
                    ImplantedAtUpdater(time, 1)
                )
            }
            else -> {
                J2_2.a(fragment).t()
            }
        }
    }
}
