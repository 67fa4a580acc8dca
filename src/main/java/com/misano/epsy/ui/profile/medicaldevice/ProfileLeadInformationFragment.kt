package com.misano.epsy.ui.profile.medicaldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileLeadFragmentBinding
import extensions.setupBackNavigation
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProfileLeadInformationFragment : Fragment() {

    lateinit var binding: ProfileLeadFragmentBinding
    private lateinit var uiJob: Job
    val viewModel: ProfileAddMedicalDeviceViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bind fails with the ID of the first view missing from the layout.
        binding = ProfileLeadFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Collection starts in onStart and stops in onStop, so the wizard only moves on while
        // the fragment is started. Each start launches a new job.
        uiJob = lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { uiState ->
                // Adding goes on to the healthcare contact; an edit returns to the device's screen.
                if (uiState.continueAdd) findNavController().navigate(R.id.action_deviceLeadFragment_to_healthcareContactFragment)
                else if (uiState.finishEdit) findNavController().navigateUp()
            }
        }
    }

    override fun onStop() {
        // uiJob is lateinit and is assigned only in onStart, so this relies on onStart having run
        // first.
        uiJob.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SeizureNameUiHelper.applyInsets(view)
        setupBackNavigation()

        binding.nextButton.setOnClickListener(LeadInfoSaveClickListener(this, 0))

        binding.backButton.setOnClickListener(LeadInfoSaveClickListener(this, 1))

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collectLatest { uiState ->
                val profileMedicalDevice = uiState.medicalDevice
                // Each emission overwrites whatever is in the field with the stored lead. A null
                // medical device passes null here.
                binding.leadSerialNumber.setText(profileMedicalDevice?.lead)
                // The update label and lead icon are applied only in edit mode. Nothing resets
                // them when isEdit becomes false.
                if (uiState.isEdit) {
                    binding.nextButton.setText(R.string.profile_update)
                    binding.backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lead_info, 0, 0, 0)
                }
            }
        }
    }
}
