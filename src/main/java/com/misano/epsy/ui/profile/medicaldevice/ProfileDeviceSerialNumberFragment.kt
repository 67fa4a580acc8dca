package com.misano.epsy.ui.profile.medicaldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileDeviceSerialNumberFragmentBinding
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Shows the serial number of the medical device being added or edited.
 */
class ProfileDeviceSerialNumberFragment : Fragment() {

    lateinit var binding: ProfileDeviceSerialNumberFragmentBinding
    lateinit var uiJob: Job

    /**
     * Scoped to the activity, so the wizard's screens share one ProfileAddMedicalDeviceViewModel.
     */
    val viewModel: ProfileAddMedicalDeviceViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = layoutInflater.inflate(R.layout.profile_device_serial_number_fragment, container, false)
        // bind looks up every required view; the first missing one fails the inflation.
        binding = ProfileDeviceSerialNumberFragmentBinding.bind(view)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Replaced on every onStart, so uiJob always refers to the job from the latest start.
        uiJob = lifecycleScope.launch {
            viewModel.stateFlow.collect {
                // Adding goes on to the lead information; an edit returns to the device's screen.
                if (it.continueAdd) findNavController().navigate(R.id.action_deviceSerialNumberFragment_to_deviceLeadFragment)
                else if (it.finishEdit) findNavController().navigateUp()
            }
        }
    }

    override fun onStop() {
        uiJob.cancel(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SeizureNameUiHelper.applyInsets(view)

        binding.backButton.setOnClickListener(ProfileDeviceSerialNumberClickListener(this, 0))
        // Saves the entered serial number; the wizard moves on when the view model says so.
        binding.nextButton.setOnClickListener(ProfileDeviceSerialNumberClickListener(this, 1))

        // handle form fields
        viewLifecycleOwner.lifecycleScope.launch {
            // Collect the state from the ViewModel
            viewModel.state.collectLatest { state ->
                if (state.isEdit) {
                    // Editing an existing device
                    binding.nextButton.setText(R.string.button_text)
                    // Sets only the start drawable; the zeros leave the other sides without one.
                    binding.backButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.back_button_selector,
                        0,
                        0,
                        0
                    )
                }

                // collectLatest drops work for a state that a newer one has replaced. A null
                // device or serial number shows as empty text.
                val serialNumber = state.medicalDevice?.serialNumber
                binding.serialNumber.setText(serialNumber)
            }
        }
    }
}
