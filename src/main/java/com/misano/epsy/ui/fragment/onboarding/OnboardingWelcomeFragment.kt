package com.misano.epsy.ui.fragment.onboarding

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.misano.epsy.databinding.FragmentOnboardingWelcomeBinding
import com.misano.epsy.ui.fragment.BaseFragment
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.misano.epsy.model.Goal
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel
import helpers.SeizureNameUiHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch

/**
 * Goal picker with four goal buttons. Continue submits the goals, and skip goes on without
 * submitting.
 */
public class OnboardingWelcomeFragment : BaseFragment() {
    var binding: FragmentOnboardingWelcomeBinding? = null

    val viewModelLazy: Lazy<OnboardingViewModel> = viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(2131558799, container, false)

        // Every required child view must be present; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // These locals are the same views stored in the binding and used below.
        val appointmentsButton = ViewBindings.findChildViewById(root, 2131362042) as Button? ?: missingView(2131362042)
        ViewBindings.findChildViewById(root, 2131362747) as TextView? ?: missingView(2131362747)
        val learnButton = ViewBindings.findChildViewById(root, 2131362936) as Button? ?: missingView(2131362936)
        val medRemindersButton = ViewBindings.findChildViewById(root, 2131363016) as Button? ?: missingView(2131363016)
        val continueButton = ViewBindings.findChildViewById(root, 2131363099) as Button? ?: missingView(2131363099)
        ViewBindings.findChildViewById(root, 2131363135) as ConstraintLayout? ?: missingView(2131363135)
        ViewBindings.findChildViewById(root, 2131363136) as RoundCornerProgressBar? ?: missingView(2131363136)
        val seizureTrackingButton = ViewBindings.findChildViewById(root, 2131363413) as Button? ?: missingView(2131363413)
        val skipText = ViewBindings.findChildViewById(root, 2131363454) as TextView? ?: missingView(2131363454)
        val titleText = ViewBindings.findChildViewById(root, 2131363578) as TextView? ?: missingView(2131363578)

        val layout = root as ConstraintLayout
        binding = FragmentOnboardingWelcomeBinding.bind(layout)
        // Non-null here because it was just assigned above.
        val currentBinding = binding!!

        val name = (viewModelLazy.value as OnboardingViewModel).userRepository.user?.name
        // TextUtils.isEmpty is true for both null and "", so either one gets the generic greeting.
        val empty = TextUtils.isEmpty(name)
        val greeting = currentBinding.titleTextView
        if (!empty) {
            // A non-empty name fills the greeting's format argument.
            greeting.text = getString(2132017686, name)
        } else {
            greeting.setText(2132017687)
        }

        currentBinding.medicationButton.setOnClickListener(OnboardingGoalClickListener(this, Goal.MED_REMINDERS))
        currentBinding.learnButton.setOnClickListener(OnboardingGoalClickListener(this, Goal.LEARN))
        currentBinding.seizuresButton.setOnClickListener(OnboardingGoalClickListener(this, Goal.SEIZURE_TRACKING))
        currentBinding.appointmentsButton.setOnClickListener(OnboardingGoalClickListener(this, Goal.APPOINTMENTS))

        currentBinding.nextButton.setOnClickListener(OnboardingSubmitClickListener(this, 0))
        currentBinding.skipButton.setOnClickListener(OnboardingSubmitClickListener(this, 1))

        // Marks the goals the user picked as selected, following each tap
        viewLifecycleOwner.lifecycleScope.launch {
            // The goals picked so far are the view model's selection.
            (viewModelLazy.value as OnboardingViewModel).selectedOptions.collect { goals ->
                medRemindersButton.setSelected(goals.contains(Goal.MED_REMINDERS))
                appointmentsButton.setSelected(goals.contains(Goal.APPOINTMENTS))
                learnButton.setSelected(goals.contains(Goal.LEARN))
                seizureTrackingButton.setSelected(goals.contains(Goal.SEIZURE_TRACKING))
            }
        }

        SeizureNameUiHelper.applyInsets(layout)
        return layout
    }

    /**
     * Cleared on view destruction, and the goal coroutine uses locals rather than the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
