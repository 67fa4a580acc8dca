package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import com.misano.core.ext.fromDate
import com.google.android.gms.internal.mlkit_vision_face.J2_2
import com.google.android.gms.internal.mlkit_vision_face.O

class ImplantDateClickListener(
    val fragment: ProfileImplantDateFragment,
    val kind: Int
) : View.OnClickListener {

    /**
     * Kinds 0 and 1 run the same call. Any other kind saves the date shown on screen.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                J2_2.a(fragment).t()
            }
            1 -> {
                J2_2.a(fragment).t()
            }
            else -> {
                // The saved date is parsed back from the label text, so the label must stay in a
                // format parsePrettyDateFull accepts. A null result throws at date!!.
                val date = O.parsePrettyDateFull(fragment.binding.implantDate.text.toString())
                val viewModel = fragment.viewModel
                viewModel.modifyDevice(
                    ImplantedAtUpdater(date!!.fromDate(), 0)
                )
            }
        }
    }
}
