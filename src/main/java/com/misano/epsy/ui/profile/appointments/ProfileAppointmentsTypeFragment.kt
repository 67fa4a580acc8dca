/*
 * Runs the appointment-type step of the same flow, sharing the view model through the
 * profile_appointments_navigation back-stack entry. Each type button is keyed in types by its enum
 * value. A shared click listener keeps one button selected and enables next. Once the first
 * non-null appointment state arrives, next looks up the selected key, stores it with setType, then
 * either returns (edit) or opens the date step (add).
 */
package com.misano.epsy.ui.profile.appointments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.amplifyframework.datastore.generated.model.AppointmentTypeEnum
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileAppointmentsTypeFragmentBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileAppointmentsTypeFragment : Fragment() {
    private var _binding: ProfileAppointmentsTypeFragmentBinding? = null
    private val binding get() = _binding!!

    private val viewModel: ProfileAppointmentsViewModel by viewModel(ownerProducer = { findNavController().getBackStackEntry(R.id.profile_appointments_navigation) })
    /**
     * Rebuilt in every onViewCreated so it points at the current binding's buttons; it must be set
     * before any click reaches onTypesClickListener.
     */
    private lateinit var types: Map<AppointmentTypeEnum, View>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileAppointmentsTypeFragmentBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * Clears every button and then selects the clicked one, so exactly one type is selected after
     * any click.
     */
    private val onTypesClickListener = View.OnClickListener {
        types.values.forEach { button -> button.isSelected = false }
        binding.nextButton.isEnabled = true
        it.isSelected = true
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mapOf keeps insertion order, so lookups scan epilepsy, healthcare and then other.
        types = mapOf(
            AppointmentTypeEnum.EPILLEPSY to binding.btnEpilepsy,
            AppointmentTypeEnum.HEALTHCARE to binding.btnHealthcare,
            AppointmentTypeEnum.OTHER to binding.btnOther
        )

        for ((_, mButton) in types) {
            mButton.setOnClickListener(onTypesClickListener)
        }

        binding.closeBtn.setOnClickListener { findNavController().navigateUp() }

        lifecycleScope.launch {
            // flowWithLifecycle collects only while the lifecycle is at least STARTED; first()
            // suspends until a non-null state appears.
            val state = viewModel.appointment
                .flowWithLifecycle(lifecycle)
                .filterNotNull()
                .first()

            if (state.isEdit)
                binding.nextButton.setText(com.misano.epsy.core.strings.R.string.update)

            binding.nextButton.setOnClickListener {
                // firstNotNullOf throws NoSuchElementException if no button is selected. For
                // example, after tapping btnHealthcare only that button is selected, so HEALTHCARE
                // is returned.
                val type = types.firstNotNullOf { (key, button) -> if (button.isSelected) key else null }
                viewModel.setType(type)

                // Edit mode returns to the previous screen, while add mode continues to the date
                // step.
                if (state.isEdit)
                    findNavController().navigateUp()
                else
                    NavigationAssistant.navigate(
                        this@ProfileAppointmentsTypeFragment,
                        ProfileAppointmentsTypeFragmentDirections.actionOpenDate()
                    )
            }
        }

    }
}
