package com.misano.epsy.ui.profile.medicaldevice

import android.view.View
import androidx.navigation.fragment.findNavController

internal class ProfileHealthcareContactClickListener(
    private val fragment: ProfileHealthcareContactFragment,
    private val kind: Int
) : View.OnClickListener {
    // kind 0 navigates back; any other kind submits both entered fields.
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            else -> {
                val providerName = fragment.binding.providerName.text.toString()
                val providerPhone = fragment.binding.providerPhone.text.toString()
                // Both values go in one updateDevice call, name first and phone second, so they
                // are stored together.
                fragment.viewModel.updateDevice { it.healthcareContactName(providerName).healthcareContactPhoneNumber(providerPhone) }
            }
        }
    }
}
