/*
 * Shows the who step of the shared appointment wizard. The field is filled from the first non-null
 * appointment of the ProfileAppointmentsViewModel held by the profile_appointments_navigation
 * entry, and the next button stores the text with setWho. When editing, the step shows the update
 * string and the close button and goes back on next. When adding, it shows the back button and
 * picks the following step from the appointment type read at that first value.
 */
package com.misano.epsy.ui.profile.appointments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.amplifyframework.datastore.generated.model.AppointmentTypeEnum
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileAppointmentsWhoFragmentBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The who step of the appointments wizard: whom the appointment is with. Adding goes on to the
 * preparation details for an epilepsy appointment and to the notes for any other; editing returns
 * to the details.
 */
class ProfileAppointmentsWhoFragment : Fragment() {
    private var _binding: ProfileAppointmentsWhoFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * Held by the wizard graph's back stack entry, so this step sees the title the what step
     * stored.
     */
    private val viewModel: ProfileAppointmentsViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.profile_appointments_navigation) })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileAppointmentsWhoFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener { findNavController().navigateUp() }
        binding.closeBtn.setOnClickListener { findNavController().navigateUp() }
        lifecycleScope.launch {
            // Only the first non-null value is used, so the edit flag and type the next button
            // checks are the ones read here, not any later update.
            val state = viewModel.appointment
                .filterNotNull()
                .first()

            binding.whoEntry.setText(state.appointment.caregiverText ?: "")
            if (state.isEdit) {
                binding.nextButton.setText(com.misano.epsy.core.strings.R.string.update)
                binding.closeBtn.visibility = View.VISIBLE
            } else {
                binding.backBtn.visibility = View.VISIBLE
            }

            binding.nextButton.setOnClickListener {
                viewModel.setWho(binding.whoEntry.text.toString())

                // The type is compared with EPILLEPSY's string form, so any other stored type, a
                // null one included, leads to the notes step.
                if (state.isEdit) findNavController().navigateUp()
                else NavigationAssistant.navigate(
                    this@ProfileAppointmentsWhoFragment,
                    if (state.appointment.appointmentType == AppointmentTypeEnum.EPILLEPSY.toString())
                        ProfileAppointmentsWhoFragmentDirections.actionOpenAdditionalDetails()
                    else ProfileAppointmentsWhoFragmentDirections.actionOpenNotes()
                )
            }
        }
    }
}
