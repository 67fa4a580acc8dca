package com.misano.epsy.ui.profile.medicaldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileReimplantDateFragmentBinding
import extensions.setupBackNavigation
import kotlinx.coroutines.Job
import helpers.SeizureNameUiHelper
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Calendar

class ProfileReimplantDateFragment : Fragment() {
    /**
     * Scoped to the activity, so this screen shares ProfileAddMedicalDeviceViewModel and its state
     * with the other medical-device screens in that activity.
     */
    val viewModel: ProfileAddMedicalDeviceViewModel by activityViewModel()
    lateinit var binding: ProfileReimplantDateFragmentBinding
    private lateinit var uiJob: Job

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // bind fails with the ID of the first view missing from the layout.
        binding = ProfileReimplantDateFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        uiJob = lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { item ->
                // Adding goes on to the device model; an edit returns to the device's screen.
                if (item.continueAdd) findNavController().navigate(R.id.action_reimplantedDateFragment_to_deviceModelFragment)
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
        // One Calendar is shared: the collector shows it when no date is stored, and DateSetHandler
        // is given the same instance.
        val calendarNow: Calendar = Calendar.getInstance()
        val dateListener =
            DateSetHandler(calendarNow, fragment = this, kind = 1)

        binding.nextButton.setOnClickListener(ReimplantDateSaveClickListener(this, 0))
        binding.backButton.setOnClickListener(ReimplantDateSaveClickListener(this, 1))
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Every emitted state fills the date label and the picker again.
            viewModel.state.collect(ReImplantDateCollector(this@ProfileReimplantDateFragment, calendarNow, dateListener))
        }
    }
}
