package com.misano.epsy.ui.profile.medicaldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileIsDeviceReimplantedBinding
import extensions.setupBackNavigation
import extensions.setupWindowInsets
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileIsDeviceReimplantedFragment : Fragment() {
    private lateinit var binding: ProfileIsDeviceReimplantedBinding
    private lateinit var uiJob: Job
    private val viewModel: AddMedicalDeviceViewModel by viewModel()

    override fun onStart() {
        super.onStart()
        // A new collector starts on each onStart and is cancelled in onStop, so navigation only
        // fires while the fragment is visible.
        uiJob = lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collectLatest {
                // The inner if belongs to this one, so the characteristic route applies to both
                // continuing an add and finishing an edit, but only while the first button is
                // selected.
                if (it.continueAdd || it.finishEdit)
                    if (binding.firstButton.isSelected) {
                        findNavController().navigate(
                            R.id.action_voltronIsDeviceReimplantedFragment_to_addVoltronCharacteristicFragment
                        )
                        // Returning here keeps the serial or back navigation below from also
                        // running for the same state.
                        return@collectLatest
                    }
                if (it.continueAdd)
                    findNavController().navigate(R.id.action_voltronIsDeviceReimplantedFragment_to_addVoltronSerialFragment)
                else if (it.finishEdit)
                    findNavController().navigateUp()
            }

        }

    }

    override fun onStop() {
        // uiJob is always assigned in onStart, which runs before any onStop, so the lateinit is
        // set here.
        uiJob.cancel()
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutInflater = layoutInflater
        val root = layoutInflater.inflate(R.layout.profile_is_device_reimplanted, container, false)
        // Bind the required views; the first one that is missing is reported below
        var missingId = R.id.first_button
        val firstButton = ViewBindings.findChildViewById<Button>(root, R.id.first_button)
        if (firstButton != null) {
            missingId = R.id.header_text_view
            // The header and progress bar must exist in the layout but are not kept in the
            // binding.
            if (ViewBindings.findChildViewById<TextView>(root, R.id.header_text_view) != null) {
                missingId = R.id.second_button
                val secondButton = ViewBindings.findChildViewById<Button>(root, R.id.second_button)
                if (secondButton != null) {
                    missingId = R.id.third_button
                    val thirdButton = ViewBindings.findChildViewById<Button>(root, R.id.third_button)
                    if (thirdButton != null) {
                        missingId = R.id.progress_bar
                        if (ViewBindings.findChildViewById<RoundCornerProgressBar>(root, R.id.progress_bar) != null) {
                            missingId = R.id.fourth_button
                            val fourthButton = ViewBindings.findChildViewById<Button>(root, R.id.fourth_button)
                            if (fourthButton != null) {
                                // The layout root must be a ConstraintLayout, otherwise this cast
                                // throws.
                                val rootLayout: ConstraintLayout = root as ConstraintLayout
                                binding = ProfileIsDeviceReimplantedBinding(
                                    rootLayout, firstButton,
                                    secondButton, thirdButton, fourthButton
                                )
                                return rootLayout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindowInsets(view)
        setupBackNavigation()
        binding.apply {
            firstButton.setOnClickListener(ReimplantChoiceClickListener(this@ProfileIsDeviceReimplantedFragment,0))

            secondButton.setOnClickListener(ReimplantChoiceClickListener(this@ProfileIsDeviceReimplantedFragment,1))

            thirdButton.setOnClickListener(ReimplantChoiceClickListener(this@ProfileIsDeviceReimplantedFragment,2))

            fourthButton.setOnClickListener(ReimplantChoiceClickListener(this@ProfileIsDeviceReimplantedFragment,3))
        }
        lifecycleScope.launchWhenCreated {
            viewModel.state.collectLatest {
                // The done icon is only ever set here, never cleared, once a state with isEdit
                // arrives.
                if (it.isEdit)
                    binding.fourthButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_svg_done, 0, 0, 0
                    )
                // Clicking the matching button restores the stored reImplanted answer through the
                // same listener a tap would use; a null answer leaves both untouched. This repeats
                // on every new state.
                it.medicalDevice?.reImplanted?.let { it1 ->
                    if (it1)
                        binding.firstButton.performClick()
                    else
                        binding.secondButton.performClick()
                }
            }
        }
    }
}
