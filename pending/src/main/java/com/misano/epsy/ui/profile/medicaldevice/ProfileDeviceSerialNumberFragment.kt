package com.misano.epsy.ui.profile.medicaldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.misano.epsy.R
import com.misano.epsy.ui.view.KeyboardDismissConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import insets.applyInsets
import insets.register
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.v0_2
import kotlin.LazyThreadSafetyMode
import navigation.ProfileDeviceSerialNumberBinding

/**
 * Shows the serial number of the medical device being added or edited.
 */
class ProfileDeviceSerialNumberFragment : Fragment() {

    lateinit var binding: ProfileDeviceSerialNumberBinding
    lateinit var uiJob: v0_2

    /**
     * Scoped to the parent fragment, so sibling screens share one AddMedicalDeviceViewModel. The
     * first access needs an attached parent, or requireParentFragment throws
     * IllegalStateException.
     */
    private val viewModel: AddMedicalDeviceViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { requireParentFragment() }
        // This lazy has no locking, so first access must stay on a single thread.
        lazy(LazyThreadSafetyMode.NONE) {
            ViewModelProvider(ownerProducer())[AddMedicalDeviceViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = layoutInflater.inflate(2131559206, container, false)
        // Look up the required views; the first missing one fails the inflation
        var id = 2131362090
        val backButton = Q_2.b(view, id) as Button?
        if (backButton != null) {
            id = 2131362803
            if (Q_2.b(view, id) as TextView? != null) {
                id = 2131363099
                val nextButton = Q_2.b(view, id) as Button?
                if (nextButton != null) {
                    id = 2131363235
                    if (Q_2.b(view, id) as RoundCornerProgressBar? != null) {
                        id = 2131363428
                        val serialNumberInput = Q_2.b(view, id) as TextInputEditText?
                        if (serialNumberInput != null) {
                            id = 2131363510
                            if (Q_2.b(view, id) as TextView? != null) {
                                // The layout root must be a KeyboardDismissConstraintLayout, or
                                // this cast fails.
                                val layout = view as KeyboardDismissConstraintLayout
                                binding = ProfileDeviceSerialNumberBinding(layout, backButton, nextButton, serialNumberInput)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first lookup that returned null, so the message names that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onStart() {
        super.onStart()

        // Replaced on every onStart, so uiJob always refers to the job from the latest start.
        uiJob = lifecycleScope.c {
            viewModel.stateFlow.collect { }
        }
    }

    override fun onStop() {
        uiJob.b(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyInsets(view)
        register(this)

        binding.btnBack.setOnClickListener { parentFragment?.findNavController()?.popBackStack() }
        binding.btnNext.setOnClickListener {
            // Navigate to the reminder fragment
            val navController = requireParentFragment().findNavController()
            // Unlike the back button, this throws if the fragment has no parent instead of doing
            // nothing.
            navController.navigate(R.id.remindLaterFragment)
        }

        // handle form fields
        lifecycleScope.a {
            // Collect the state from the ViewModel
            viewModel.state.collectLatest { state ->
                if (state.isEdit) {
                    // Editing an existing device
                    binding.btnNext.setText(R.string.button_text)
                    // Sets only the start drawable; the zeros leave the other sides without one.
                    binding.btnBack.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.back_button_selector,
                        0,
                        0,
                        0
                    )
                }

                // collectLatest drops work for a state that a newer one has replaced. A null
                // device or serial number shows as empty text.
                val serialNumber = state.medicalDevice?.serialNumber
                binding.serialNumber.setText(serialNumber)
            }
        }
    }
}
