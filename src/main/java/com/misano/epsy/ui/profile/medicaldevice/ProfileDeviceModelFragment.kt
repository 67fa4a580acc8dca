package com.misano.epsy.ui.profile.medicaldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.misano.epsy.R
import com.misano.epsy.ui.view.KeyboardDismissConstraintLayout
import com.google.android.gms.internal.mlkit_vision_face.J2_2
import com.google.android.material.textfield.TextInputEditText
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import navigation.ProfileOtherTypeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileDeviceModelFragment : Fragment() {

    private val viewModel: AddMedicalDeviceViewModel by viewModel()

    private lateinit var binding: ProfileOtherTypeBinding
    /**
     * Assigned in onStart and cancelled in onStop. Each start launches a fresh collector.
     */
    private lateinit var uiJob: Job

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(2131559204, container, false)
        // Binds the layout's views, failing on the first one that is missing
        var missingId = 2131362090
        val button = Q_2.b(view, 2131362090) as Button?
        if (button != null) {
            missingId = 2131362803
            if ((Q_2.b(view, 2131362803) as TextView?) != null) {
                missingId = 2131363036
                val text = Q_2.b(view, 2131363036) as TextInputEditText?
                if (text != null) {
                    missingId = 2131363099
                    val secondButton = Q_2.b(view, 2131363099) as Button?
                    if (secondButton != null) {
                        missingId = 2131363235
                        if ((Q_2.b(view, 2131363235) as RoundCornerProgressBar?) != null) {
                            missingId = 2131363510
                            if ((Q_2.b(view, 2131363510) as TextView?) != null) {
                                val root = view as KeyboardDismissConstraintLayout
                                binding = ProfileOtherTypeBinding(root, button, text, secondButton)
                                // Unlike the card fragment, this binding keeps the root and the
                                // text field along with both buttons.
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
        // Collection runs only between onStart and onStop. States emitted while stopped are not
        // shown.
        uiJob = lifecycleScope.c {
            viewModel.stateFlow.collect { viewState ->
                viewState.apply {
                    binding.apply {
                        when {
                            // A valid input shows model then manufacturer. For example, model "X1"
                            // and manufacturer "Acme" give "X1 Acme".
                            userInputValid -> {
                                button.text =
                                    "${viewModel.medicalDevice.deviceModel} ${viewModel.medicalDevice.deviceManufacturer}"
                                button.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.device_icon_active,
                                    0,
                                    0,
                                    0
                                )
                                button.setTextColor(
                                    ResourcesCompat.getColor(resources, R.color.blue, null)
                                )
                            }

                            else -> {
                                // requireActivity throws IllegalStateException if the fragment is
                                // detached when a state arrives.
                                button.text =
                                    requireActivity().getString(R.string.select_medical_device_model)
                                button.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.device_icon,
                                    0, 0, 0
                                )
                                button.setTextColor(
                                    ResourcesCompat.getColor(resources, R.color.black, null)
                                )
                            }
                        }
                    }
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
        SeizureNameUiHelper.prepareView(view)
        SeizureNameUiHelper.prepareFragment(this)

        lifecycleScope.a {
            // collectLatest cancels handling of the previous state when a newer one arrives.
            viewModel.state.collectLatest { state ->
                if (state.isEdit) {
                    binding.secondButton.setText(R.string.button_edit_text)
                    binding.button.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.device_icon_active, 0, 0, 0
                    )
                }
                // A null model leaves whatever is already in the field instead of clearing it.
                state.medicalDevice?.deviceModel?.let { model -> binding.text.setText(model) }
            }
        }

        binding.button.setOnClickListener {
            J2_2.a(this).p(R.id.action_device_model, null, null)
        }

        binding.secondButton.setOnClickListener {
            when {
                binding.button.text.isNotEmpty() -> {
                    viewModel.medicalDevice.deviceModel = binding.button.text.toString()
                }

                !binding.text.text.isNullOrEmpty() -> {
                    viewModel.medicalDevice.deviceModel = binding.text.text.toString()
                }
            }
            J2_2.a(this).p(R.id.action_device_brand, null, null)
        }
    }
}
