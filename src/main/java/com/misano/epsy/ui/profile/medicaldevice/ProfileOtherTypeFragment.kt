/*
 * Screen for entering the name of an "other" device type in the add/edit medical-device flow.
 * While the view exists, each emitted state writes the stored name into the text field and, in
 * edit mode, puts a delete icon on the back button. Both buttons use OtherTypeSaveClickListener,
 * told apart only by the 0 or 1 passed in. While started, a separate stateFlow collector
 * navigates: continueAdd goes forward to the implant date, and finishEdit goes back up.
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
import com.misano.epsy.databinding.ProfileOtherTypeFragmentBinding
import extensions.setupBackNavigation
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProfileOtherTypeFragment : Fragment() {
    /**
     * Scoped to the activity, so this screen and the other medical-device screens in that activity
     * share one ProfileAddMedicalDeviceViewModel and its state.
     */
    val viewModel: ProfileAddMedicalDeviceViewModel by activityViewModel()
    lateinit var binding: ProfileOtherTypeFragmentBinding
    /**
     * Assigned in onStart and cancelled in onStop, so onStop relies on onStart having run first;
     * cancelling an unassigned lateinit would throw.
     */
    private lateinit var uiJob: Job

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // bind fails with the ID of the first view missing from the layout.
        binding = ProfileOtherTypeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        uiJob = lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { item ->
                // Adding goes on to the implant date; an edit returns to the device's screen.
                if (item.continueAdd) findNavController().navigate(R.id.action_profileOtherTypeFragment_to_implantDateFragment)
                else if (item.finishEdit) findNavController().navigateUp()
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
        binding.nextButton.setOnClickListener(OtherTypeSaveClickListener(this, 0))
        binding.backButton.setOnClickListener(OtherTypeSaveClickListener(this, 1))
        // The view lifecycle scope ends this collector with the view, unlike uiJob, which runs in
        // the fragment's own scope.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collectLatest { item ->
                val data = item.medicalDevice
                val otherValue = data?.otherTypeName
                // A null device or name gives null here, which a TextView shows as empty text.
                binding.otherType.setText(otherValue)
                if (item.isEdit) {
                    binding.backButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_icons_delete_2,
                        0,
                        0,
                        0
                    )
                }
            }
        }
    }
}
