package com.misano.epsy.ui.profile.medicaldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.amplifyframework.datastore.generated.model.MedicalDevice
import com.misano.epsy.R
import com.misano.epsy.ui.view.KeyboardDismissConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import navigation.ProfileOtherTypeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uihelper.SeizureNameUiHelper

class ProfileOtherTypeFragment : Fragment() {
    /**
     * Scoped to the activity, so this screen and the other medical-device screens in that activity
     * share one AddMedicalDeviceViewModel and its state.
     */
    private val viewModel: AddMedicalDeviceViewModel by viewModel(ownerProducer = { requireActivity() })
    private lateinit var binding: ProfileOtherTypeBinding
    private lateinit var uiJob: Job

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131559214, container, false)
        // ID of the view currently looked up, reported when it is missing
        var missingId = 2131362090
        // Each required child is checked in turn, and missingId is updated before each lookup, so
        // the exception names the first view absent from the layout.
        val cancelButton = ViewBindings.findChildViewById<Button>(view, 2131362090)
        if (cancelButton != null) {
            missingId = 2131362803
            if (ViewBindings.findChildViewById<TextView>(view, 2131362803) != null) {
                missingId = 2131363099
                val saveButton = ViewBindings.findChildViewById<Button>(view, 2131363099)
                if (saveButton != null) {
                    missingId = 2131363155
                    val otherTypeInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131363155)
                    if (otherTypeInput != null) {
                        missingId = 2131363235
                        if (ViewBindings.findChildViewById<RoundCornerProgressBar>(view, 2131363235) != null) {
                            missingId = 2131363510
                            if (ViewBindings.findChildViewById<TextView>(view, 2131363510) != null) {
                                // The layout root must be a KeyboardDismissConstraintLayout, or
                                // this cast throws ClassCastException.
                                val root = view as KeyboardDismissConstraintLayout
                                binding = ProfileOtherTypeBinding(root, cancelButton, saveButton, otherTypeInput)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()
        uiJob = lifecycleScope.c {
            viewModel.stateFlow.collect { item ->
            }
        }
    }

    override fun onStop() {
        // uiJob is only assigned in onStart, so this relies on onStart having run; cancelling
        // stops the collection while the fragment is stopped.
        uiJob.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SeizureNameUiHelper.applyInsets(view)
        SeizureNameUiHelper.setupFragment(this)
        binding.saveButton.setOnClickListener {
            putOtherTypeData("save")
        }
        binding.cancelButton.setOnClickListener {
            putOtherTypeData("cancel")
        }
        lifecycleScope.a {
            // Each emission overwrites the input with the stored name, replacing anything typed;
            // collectLatest cancels the handling of an older state when a newer one arrives.
            viewModel.state.collectLatest { item ->
                val data = item.medicalDevice
                val otherValue = data?.otherTypeName
                // A missing device or name gives null, and setText(null) leaves the field empty.
                binding.otherTypeInput.setText(otherValue)
                if (item.isEdit) {
                    binding.cancelButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_icons_delete_2,
                        0,
                        0,
                        0
                    )
                }
            }
        }
    }

    private fun putOtherTypeData(navigationType: String) {
        var data: MedicalDevice? = viewModel.state.value.medicalDevice
        when (navigationType) {
            "save" -> {

                // An existing device keeps all other fields and only otherTypeName changes;
                // otherwise a new device holds just this name, which may be empty.
                if (data != null) {
                    data = data.copyOfBuilder()
                        .otherTypeName(binding.otherTypeInput.text.toString())
                        .build()
                } else {
                    data = MedicalDevice.builder()
                        .otherTypeName(binding.otherTypeInput.text.toString())
                        .build()
                }
                viewModel.saveValue(data)

            }

            "cancel" -> {
                // Cancel blanks the name; with no device, deleteValue receives null.
                data = data?.copyOfBuilder()?.otherTypeName("")?.build()
                viewModel.deleteValue(data)
            }
        }
        // Every path, including an unmatched navigationType, returns to the add-device screen.
        viewModel.navigateToAddMedicalDeviceFragment(R.id.profileOtherTypeFragment)

    }
}
