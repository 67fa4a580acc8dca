/*
 * Shows the title step of a wizard whose fragments share one ProfileAppointmentsViewModel, held by
 * the profile_appointments_navigation back stack entry. Once that view model holds a non-null
 * appointment, the field is filled from it and the buttons are set up for editing or adding. The
 * next button stores the typed title with setWhat, then either goes back or opens the who step.
 */
package com.misano.epsy.ui.profile.appointments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileAppointmentsWhatFragmentBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The what step of the appointments wizard: the appointment's title. Adding goes on to the who
 * step; editing returns to the details.
 */
class ProfileAppointmentsWhatFragment : Fragment() {
    private var _binding: ProfileAppointmentsWhatFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * Held by the wizard graph's back stack entry, so every step reads and writes the same
     * appointment state.
     */
    private val viewModel: ProfileAppointmentsViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.profile_appointments_navigation) })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileAppointmentsWhatFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared here so the fragment does not keep the destroyed view tree while it stays on the
        // back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener { findNavController().navigateUp() }
        binding.closeBtn.setOnClickListener { findNavController().navigateUp() }
        lifecycleScope.launch {
            // Only the first non-null value is used, so later changes do not refill the field, and
            // the next button does nothing until that value arrives.
            val state = viewModel.appointment
                .filterNotNull()
                .first()

            binding.whatEntry.setText(state.appointment.title ?: "")
            if (state.isEdit) {
                binding.nextButton.setText(com.misano.epsy.core.strings.R.string.update)
                binding.closeBtn.visibility = View.VISIBLE
            } else {
                binding.backBtn.visibility = View.VISIBLE
            }

            binding.nextButton.setOnClickListener {
                viewModel.setWhat(binding.whatEntry.text.toString())

                if (state.isEdit) findNavController().navigateUp()
                else NavigationAssistant.navigate(
                    this@ProfileAppointmentsWhatFragment,
                    ProfileAppointmentsWhatFragmentDirections.actionOpenWho()
                )
            }
        }
    }
}
