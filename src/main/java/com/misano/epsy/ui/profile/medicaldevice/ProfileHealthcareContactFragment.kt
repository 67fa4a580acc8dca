/*
 * Shows the healthcare contact step for adding or editing a medical device, using a view model
 * shared across the host activity. onViewCreated wires the back and next buttons to one click
 * listener type, passing 0 for back and 1 for next. It also fills the name and phone fields from
 * the view model's state, and switches to save styling in edit mode. Between onStart and onStop, a
 * collector on stateFlow navigates when continueAdd or finishEdit is set.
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
import com.misano.epsy.databinding.ProfileHealthcareContactFragmentBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import util.hideKeyboard
import util.unfocusOnTouch

class ProfileHealthcareContactFragment : Fragment() {
    /**
     * activityViewModel scopes the view model to the host activity, so its state outlives this
     * fragment and is shared with that activity's other fragments.
     */
    val viewModel by activityViewModel<ProfileAddMedicalDeviceViewModel>()
    lateinit var binding: ProfileHealthcareContactFragmentBinding
    lateinit var uiJob: Job

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bind fails with the ID of the first view missing from the layout.
        this.binding = ProfileHealthcareContactFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A new collector is launched on every start and cancelled in onStop, so collection runs
        // only while the fragment is visible.
        uiJob = lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect {
                // Adding goes on to the device card; an edit returns to the device's screen.
                when {
                    // continueAdd is checked first, so if both flags are true only the add
                    // navigation happens.
                    it.continueAdd -> findNavController().navigate(R.id.action_healthcareContactFragment_to_deviceCardFragment)
                    it.finishEdit -> findNavController().navigateUp()
                    else -> Unit
                }
            }
        }
    }

    override fun onStop() {
        uiJob.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.unfocusOnTouch()
        hideKeyboard()

        binding.backButton.setOnClickListener(ProfileHealthcareContactClickListener(this, 0))

        // The listener reads the name and phone inputs itself.
        binding.nextButton.setOnClickListener(ProfileHealthcareContactClickListener(this, 1))

        // Collection is tied to the view lifecycle, so it ends with the views that binding refers
        // to; collectLatest abandons an unfinished block when newer state arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collectLatest {
                // Edit styling is applied but never reverted, so once isEdit is seen it stays for
                // the life of the view.
                if (it.isEdit) {
                    binding.nextButton.setText(R.string.generic_save)
                    // Arguments are the left, top, right and bottom drawables; 0 leaves that side
                    // empty.
                    binding.backButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_warning_yellow_24px,0,0,0)
                }

                // With no device, the fields keep whatever text they already hold.
                if (it.medicalDevice != null) {
                    binding.providerName.setText(it.medicalDevice.healthcareContactName)
                    binding.providerPhone.setText(it.medicalDevice.healthcareContactPhoneNumber)
                }
            }
        }

    }
}
