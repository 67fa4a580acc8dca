/*
 * Lets the user enter or edit a medical device's model, using the same activity-scoped view model
 * as the card screen. While the view exists, it fills the model field from the view model's state
 * and, in edit mode, changes the next label and the back icon. While the fragment is started, it
 * watches stateFlow and moves on to the serial number screen or back up when the state asks for
 * it.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileDeviceModelFragmentBinding
import extensions.setupBackNavigation
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProfileDeviceModelFragment : Fragment() {

    val viewModel: ProfileAddMedicalDeviceViewModel by activityViewModel()

    lateinit var binding: ProfileDeviceModelFragmentBinding
    /**
     * Set in onStart and cancelled in onStop, so each start runs one navigation collector; the
     * lifecycle always calls onStart first, so the lateinit is set by then.
     */
    private lateinit var uiJob: Job

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment; bind fails with the ID of the first view missing
        // from the layout.
        binding = ProfileDeviceModelFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Uses the fragment's scope, not the view's, so this collector follows start and stop
        // rather than the view's lifetime.
        uiJob = lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { viewState ->
                // Adding goes on to the serial number; an edit returns to the device's screen.
                if (viewState.continueAdd) findNavController().navigate(R.id.action_deviceModelFragment_to_deviceSerialNumberFragment)
                else if (viewState.finishEdit) findNavController().navigateUp()
            }
        }
    }

    override fun onStop() {
        uiJob.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SeizureNameUiHelper.applyInsets(view)
        setupBackNavigation()

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest drops work on an older state when a newer one arrives. Edit mode only
            // sets the label and icon, never resets them, and a null model leaves the field's text
            // as it is.
            viewModel.state.collectLatest { state ->
                if (state.isEdit) {
                    binding.nextButton.setText(R.string.button_edit_text)
                    binding.backButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.device_icon_active, 0, 0, 0
                    )
                }
                state.medicalDevice?.deviceModel?.let { model -> binding.model.setText(model) }
            }
        }

        binding.backButton.setOnClickListener(ProfileDeviceModelClickListener(this, 0))

        binding.nextButton.setOnClickListener(ProfileDeviceModelClickListener(this, 1))
    }
}
