package com.misano.epsy.ui.profile.medicaldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.misano.epsy.R
import com.misano.epsy.ui.view.KeyboardDismissConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import databinding.ProfileReimplantDateBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import util.hideKeyboard
import util.unfocusOnTouch

class ProfileHealthcareContactFragment : Fragment() {
    private val viewModel by activityViewModel<AddMedicalDeviceViewModel>()
    lateinit var binding: ProfileReimplantDateBinding
    lateinit var uiJob: Job

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_profile_healthcare_contact, container, false)
        // Every required view must be present; the id of the first missing one is reported
        var id = R.id.drawable_button
        val drawableButton = ViewBindings.findChildViewById<Button>(view, id)
        if (drawableButton != null) {
            id = R.id.bottom_space
            if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                id = R.id.title
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.action_button
                    val actionButton = ViewBindings.findChildViewById<Button>(view, id)
                    if (actionButton != null) {
                        id = R.id.progress_bar
                        if (ViewBindings.findChildViewById<RoundCornerProgressBar>(view, id) != null) {
                            id = R.id.name_input
                            val nameInput = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                            if (nameInput != null) {
                                id = R.id.name_label
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.phone_input
                                    val phoneInput = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                                    if (phoneInput != null) {
                                        id = R.id.phone_label
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            // The layout root must be a
                                            // KeyboardDismissConstraintLayout, or this cast throws
                                            // ClassCastException.
                                            val root = view as KeyboardDismissConstraintLayout
                                            // Only the root, the two buttons and the two inputs
                                            // are kept; the other checked views are required but
                                            // never referenced.
                                            this.binding = ProfileReimplantDateBinding(
                                                root, drawableButton, actionButton, nameInput, phoneInput
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each id is assigned before its lookup, so id still names the first view that was not
        // found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // A new job is launched on every start and cancelled in onStop, so state is collected only
        // while the fragment is started.
        uiJob = lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect {
                when (it) {
                    else -> Unit
                }
            }
        }
    }

    override fun onStop() {
        // uiJob is always set here, because onStop only follows onStart.
        uiJob.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.unfocusOnTouch()
        hideKeyboard()

        binding.drawableButton.setOnClickListener {
            val action =
                ProfileHealthcareContactFragmentDirections.actionProfileHealthcareContactFragmentToMedicalDeviceGuideFragment()
            findNavController().navigate(action)
        }

        binding.actionButton.setOnClickListener {
            // The whole binding is passed, so the view model reads the name and phone inputs
            // itself.
            viewModel.setAndAdvanceHealthcareContact(binding)
        }

        lifecycleScope.launchWhenCreated {
            // collectLatest drops an unfinished update when a newer state arrives.
            viewModel.state.collectLatest {
                if (it.isEdit) {
                    binding.actionButton.setText(R.string.generic_save)
                    // Arguments are left, top, right, bottom; 0 means no drawable on that side.
                    binding.drawableButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_warning_yellow_24px,0,0,0)
                }

                // Every state carrying a device rewrites both inputs, replacing any text typed
                // since the last update.
                if (it.medicalDevice != null) {
                    binding.nameInput.setText(it.medicalDevice.healthcareContactName)
                    binding.phoneInput.setText(it.medicalDevice.healthcareContactPhoneNumber)
                }
            }
        }

    }
}
