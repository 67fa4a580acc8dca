/*
 * Asks whether a medical device was reimplanted and moves to the next screen in the add or edit
 * flow. Button taps go to ReimplantChoiceClickListener. The fragment watches two view model flows:
 * state restores the saved answer and the edit styling, and stateFlow decides where to navigate.
 * Because the view model is scoped to the activity, the answer is shared with the other screens of
 * the flow.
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
import com.misano.epsy.databinding.ProfileIsDeviceReimplantedFragmentBinding
import extensions.setupBackNavigation
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProfileIsDeviceReimplantedFragment : Fragment() {
    lateinit var binding: ProfileIsDeviceReimplantedFragmentBinding
    /**
     * Holds the stateFlow collector so that onStop can cancel it. Each onStart sets it again, so
     * onStop only works after onStart has run.
     */
    private lateinit var uiJob: Job
    val viewModel: ProfileAddMedicalDeviceViewModel by activityViewModel()

    override fun onStart() {
        super.onStart()
        uiJob = lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collectLatest {
                // When the user is continuing or finishing and yes is selected, the reimplant date
                // screen comes first. The return then skips the branches below, so only one
                // navigation happens.
                if (it.continueAdd || it.finishEdit)
                    if (binding.yesBtn.isSelected) {
                        findNavController().navigate(
                            R.id.action_IsReimplantedDeviceFragment_to_reimplantedDateFragment
                        )
                        return@collectLatest
                    }
                // Reached with no selected, or with neither button selected. Adding goes to the
                // device model screen, and editing pops back.
                if (it.continueAdd)
                    findNavController().navigate(R.id.action_IsReimplantedDeviceFragment_to_deviceModelFragment)
                else if (it.finishEdit)
                    findNavController().navigateUp()
            }

        }

    }

    override fun onStop() {
        uiJob.cancel()
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bind fails with the ID of the first view missing from the layout.
        binding = ProfileIsDeviceReimplantedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SeizureNameUiHelper.applyInsets(view)
        setupBackNavigation()
        binding.apply {
            yesBtn.setOnClickListener(ReimplantChoiceClickListener(this@ProfileIsDeviceReimplantedFragment,0))

            noBtn.setOnClickListener(ReimplantChoiceClickListener(this@ProfileIsDeviceReimplantedFragment,1))

            nextButton.setOnClickListener(ReimplantChoiceClickListener(this@ProfileIsDeviceReimplantedFragment,2))

            backButton.setOnClickListener(ReimplantChoiceClickListener(this@ProfileIsDeviceReimplantedFragment,3))
        }
        // Collected in the view's lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collectLatest {
                if (it.isEdit)
                    // In edit mode, the back button shows the done icon.
                    binding.backButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_svg_done, 0, 0, 0
                    )
                // A null reImplanted leaves both buttons as they are. Otherwise performClick
                // replays the stored answer through the same listener as a real tap.
                it.medicalDevice?.reImplanted?.let { reImplanted ->
                    if (reImplanted)
                        binding.yesBtn.performClick()
                    else
                        binding.noBtn.performClick()
                }
            }
        }
    }
}
