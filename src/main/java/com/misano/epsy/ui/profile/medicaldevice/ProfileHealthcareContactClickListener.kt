package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import app.actions.LambdaDispatcher
import com.google.android.gms.internal.mlkit_vision_face.J2_2
import com.google.android.material.textfield.TextInputEditText
import navigation.ProfileReimplantDateBinding

internal class ProfileHealthcareContactClickListener(
    private val fragment: ProfileHealthcareContactFragment,
    private val kind: Int
) : View.OnClickListener {
    // kind 0 navigates back; any other kind submits both entered fields.
    override fun onClick(view: View) {
        when (kind) {
            0 -> J2_2.a(fragment).t()
            else -> {
                val d = fragment
                val binding: ProfileReimplantDateBinding = d.binding
                // fifth and sixth are cast to TextInputEditText, so a layout that gives them
                // another view type fails here.
                val s = (binding.fifth as TextInputEditText).text.toString()
                val binding1: ProfileReimplantDateBinding = d.binding
                val s1 = (binding1.sixth as TextInputEditText).text.toString()
                // Both values go in one modifyDevice call under code 12, fifth first and sixth
                // second, so they are stored together.
                d.viewModel.value.modifyDevice(LambdaDispatcher(12, s, s1))
            }
        }
    }
}
