/*
 * Runs the notes step of the appointment flow. It shares one view model with the flow's other
 * steps because the view model is scoped to the profile_appointments_navigation back-stack entry.
 * After the first non-null appointment arrives, it fills the text field, chooses edit or add mode
 * and wires the next button. That button stores the notes, saves, and then either goes back (edit)
 * or follows the finish action (add).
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
import com.misano.epsy.databinding.ProfileAppointmentsNotesFragmentBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileAppointmentsNotesFragment : Fragment() {
    private var _binding: ProfileAppointmentsNotesFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The owning graph entry must be on the back stack when the view model is first read, or
     * getBackStackEntry throws IllegalArgumentException.
     */
    private val viewModel: ProfileAppointmentsViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.profile_appointments_navigation) })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileAppointmentsNotesFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener { findNavController().navigateUp() }
        binding.closeBtn.setOnClickListener { findNavController().navigateUp() }
        binding.closeBtn.setOnClickListener { findNavController().navigateUp() }
        // Reads only the first non-null appointment and then finishes, so later emissions do not
        // refresh the screen.
        lifecycleScope.launch {
            val state = viewModel.appointment
                .filterNotNull()
                .first()

            // A missing note is shown as an empty field.
            binding.notesEntry.setText(state.appointment.notes ?: "")
            // Edit mode shows the close button and the update label; add mode shows the back
            // button instead.
            if (state.isEdit) {
                binding.nextButton.setText(com.misano.epsy.core.strings.R.string.update)
                binding.closeBtn.visibility = View.VISIBLE
            } else {
                binding.backBtn.visibility = View.VISIBLE
            }

            // The mode used here is the one captured at setup, not re-read on click.
            binding.nextButton.setOnClickListener {
                // Notes are set before saving so the saved appointment includes the typed text.
                viewModel.setNotes(binding.notesEntry.text.toString())
                viewModel.saveAppointment()

                if (state.isEdit) findNavController().navigateUp()
                else NavigationAssistant.navigate(
                    this@ProfileAppointmentsNotesFragment,
                    ProfileAppointmentsNotesFragmentDirections.actionFinishAddingAppointment()
                )
            }
        }
    }
}
