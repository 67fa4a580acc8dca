/*
 * Inflates a layout binding and wires two buttons: back pops the navigation back stack, and next
 * follows the generated open-notes action through NavigationAssistant. No state is kept, and the
 * binding is used only inside onCreateView.
 */
package com.misano.epsy.ui.profile.appointments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.databinding.ProfileAppointmentsAdditionalDetailsFragmentBinding

class ProfileAppointmentsAdditionalDetailsFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root view itself.
        val binding =
            ProfileAppointmentsAdditionalDetailsFragmentBinding.inflate(layoutInflater, container, false)

        binding.backBtn.setOnClickListener { findNavController().navigateUp() }
        binding.nextButton.setOnClickListener {
            NavigationAssistant.navigate(
                this,
                ProfileAppointmentsAdditionalDetailsFragmentDirections.actionOpenNotes()
            )
        }

        return binding.root
    }
}
