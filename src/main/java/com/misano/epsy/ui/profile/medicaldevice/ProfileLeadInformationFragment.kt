package com.misano.epsy.ui.profile.medicaldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.misano.epsy.R
import com.misano.epsy.ui.view.KeyboardDismissConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import databinding.ProfileLeadInformationFragmentBinding
import helper.SeizureNameUiHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileLeadInformationFragment : Fragment() {

    private lateinit var binding: ProfileLeadInformationFragmentBinding
    private lateinit var uiJob: Job
    private val viewModel: ProfileMedicalDeviceViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout and checks that every required child view is present
        val view = inflater.inflate(2131559211, container, false)
        // id is set before each lookup, so if one returns null the exception below can name the
        // first missing view.
        var id = 2131362090
        val leadInfo = Q_2.b(view, id) as Button?
        if (leadInfo != null) {
            id = 2131362803
            if (Q_2.b(view, id) as TextView? != null) {
                id = 2131362935
                val inputEditText = Q_2.b(view, id) as TextInputEditText?
                if (inputEditText != null) {
                    id = 2131363099
                    val btnSave = Q_2.b(view, id) as Button?
                    if (btnSave != null) {
                        id = 2131363235
                        if (Q_2.b(view, id) as RoundCornerProgressBar? != null) {
                            id = 2131363510
                            if (Q_2.b(view, id) as TextView? != null) {
                                // The layout root must be a KeyboardDismissConstraintLayout; any
                                // other root type makes this cast throw.
                                val root = view as KeyboardDismissConstraintLayout
                                binding = ProfileLeadInformationFragmentBinding(root, leadInfo, inputEditText, btnSave)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that view's id, so the message
        // names it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onStart() {
        super.onStart()
        // Collection starts in onStart and stops in onStop, so updateUi runs only while the
        // fragment is started. Each start launches a new job.
        uiJob = lifecycleScope.c {
            viewModel.stateFlow.collect { uiState ->
                updateUi(uiState)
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
        SeizureNameUiHelper.setUpView(view)
        SeizureNameUiHelper.setUpFragment(this)

        binding.btnSave.setOnClickListener {
            viewModel.saveLeadInfo(binding.inputEditText.text.toString())
        }

        binding.leadInfo.setOnClickListener {
            Toast.makeText(requireContext(), R.string.lead_info_dialog_title, Toast.LENGTH_LONG).show()
        }

        lifecycleScope.a {
            viewModel.state.collectLatest { uiState ->
                val profileMedicalDevice = uiState.medicalDevice
                // Each emission overwrites whatever is in the field with the stored lead. A null
                // medical device passes null here.
                binding.inputEditText.setText(profileMedicalDevice?.lead)
                // The update label and lead icon are applied only in edit mode. Nothing resets
                // them when isEdit becomes false.
                if (uiState.isEdit) {
                    binding.btnSave.setText(R.string.profile_update)
                    binding.leadInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_lead_info, 0, 0, 0)
                }
            }
        }
    }

    private fun updateUi(uiState: ProfileUiState) {
        // A null errorMessage clears the field's error. Otherwise the error is turned into display
        // text using the fragment's resources.
        binding.inputEditText.error = uiState.errorMessage?.let { error -> ValidationHelper.getValidationErrorMessage(resources, error) }
        binding.btnSave.isEnabled = uiState.canSaveInfo()
    }
}
