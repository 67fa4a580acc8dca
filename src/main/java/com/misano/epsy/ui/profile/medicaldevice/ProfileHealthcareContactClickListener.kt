package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import androidx.navigation.fragment.findNavController
import com.misano.epsy.databinding.ProfileHealthcareContactFragmentBinding

internal class ProfileHealthcareContactClickListener(
    private val fragment: ProfileHealthcareContactFragment,
    private val kind: Int
) : View.OnClickListener {
    // kind 0 navigates back; any other kind submits both entered fields.
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            else -> {
                val d = fragment
                val binding: ProfileHealthcareContactFragmentBinding = d.binding
                val s = binding.providerName.text.toString()
                val binding1: ProfileHealthcareContactFragmentBinding = d.binding
                val s1 = binding1.providerPhone.text.toString()
                // Both values go in one updateDevice call, name first and phone second, so they
                // are stored together.
                d.viewModel.updateDevice { it.healthcareContactName(s).healthcareContactPhoneNumber(s1) }
            }
        }
    }
}
