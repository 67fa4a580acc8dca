/*
 * Builds the welcome page, where the user greets the app and picks onboarding goals. It checks
 * that the required child views exist, binds the layout and titles the page with the user's name
 * when one is stored. The four goal buttons each send their Goal to the shared view model through
 * OnboardingGoalClickListener. Continue and skip go through OnboardingSubmitClickListener. A
 * coroutine on the view lifecycle collects selectedOptions and sets each goal button's selected
 * state from it, so the buttons mirror the view model rather than their own taps.
 */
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
import com.misano.epsy.R
import com.misano.epsy.databinding.FragmentOnboardingWelcomeBinding
import com.misano.epsy.ui.fragment.BaseFragment
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.misano.epsy.model.Goal
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel
import helpers.SeizureNameUiHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch

public class OnboardingWelcomeFragment : BaseFragment() {
    /**
     * Non-null only while the view exists. It is also read through currentBinding in onCreateView.
     */
    var binding: FragmentOnboardingWelcomeBinding? = null

    /**
     * Shared with the click listeners, which read value to call selectGoal and submitGoals on the
     * same instance.
     */
    val viewModelLazy: Lazy<OnboardingViewModel> = viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_onboarding_welcome, container, false)

        // Every required child view must be present; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Held as locals because the selection collector below updates these buttons directly.
        val appointmentsButton = ViewBindings.findChildViewById(root, R.id.appointments_button) as Button? ?: missingView(R.id.appointments_button)
        ViewBindings.findChildViewById(root, R.id.fragment_onboarding_welcome_subtitle) as TextView? ?: missingView(R.id.fragment_onboarding_welcome_subtitle)
        val learnButton = ViewBindings.findChildViewById(root, R.id.learn_button) as Button? ?: missingView(R.id.learn_button)
        val medRemindersButton = ViewBindings.findChildViewById(root, R.id.medication_button) as Button? ?: missingView(R.id.medication_button)
        val continueButton = ViewBindings.findChildViewById(root, R.id.next_button) as Button? ?: missingView(R.id.next_button)
        // Checked for presence only. The result is unused.
        ViewBindings.findChildViewById(root, R.id.onboarding_body) as ConstraintLayout? ?: missingView(R.id.onboarding_body)
        ViewBindings.findChildViewById(root, R.id.onboarding_progress) as RoundCornerProgressBar? ?: missingView(R.id.onboarding_progress)
        val seizureTrackingButton = ViewBindings.findChildViewById(root, R.id.seizures_button) as Button? ?: missingView(R.id.seizures_button)
        val skipText = ViewBindings.findChildViewById(root, R.id.skip_button) as TextView? ?: missingView(R.id.skip_button)
        val titleText = ViewBindings.findChildViewById(root, R.id.title_text_view) as TextView? ?: missingView(R.id.title_text_view)

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        val layout = root as ConstraintLayout
        binding = FragmentOnboardingWelcomeBinding.bind(layout)
        val currentBinding = binding!!

        // A missing user gives a null name, and TextUtils.isEmpty treats null and the empty string
        // alike.
        val name = (viewModelLazy.value as OnboardingViewModel).userRepository.user?.name
        val empty = TextUtils.isEmpty(name)
        val greeting = currentBinding.titleTextView
        if (!empty) {
            // A non-empty name is passed as the format argument of the named title. Null or the
            // empty string falls through to the generic title.
            greeting.text = getString(R.string.onboarding_welcome_title_named, name)
        } else {
            greeting.setText(R.string.onboarding_welcome_title)
        }

        // These binding properties are generated from the same ids found above, so they are the
        // same views the collector marks.
        currentBinding.medicationButton.setOnClickListener(OnboardingGoalClickListener(this, Goal.MED_REMINDERS))
        currentBinding.learnButton.setOnClickListener(OnboardingGoalClickListener(this, Goal.LEARN))
        currentBinding.seizuresButton.setOnClickListener(OnboardingGoalClickListener(this, Goal.SEIZURE_TRACKING))
        currentBinding.appointmentsButton.setOnClickListener(OnboardingGoalClickListener(this, Goal.APPOINTMENTS))

        // Mode 0 submits the goals before moving on. Mode 1 moves on without submitting.
        currentBinding.nextButton.setOnClickListener(OnboardingSubmitClickListener(this, 0))
        currentBinding.skipButton.setOnClickListener(OnboardingSubmitClickListener(this, 1))

        // Marks the goals the user picked as selected, following each tap
        viewLifecycleOwner.lifecycleScope.launch {
            // The goals picked so far are the view model's selection.
            (viewModelLazy.value as OnboardingViewModel).selectedOptions.collect { goals ->
                medRemindersButton.setSelected(goals.contains(Goal.MED_REMINDERS))
                // Each button is set from membership alone, so a selection of LEARN and
                // APPOINTMENTS marks those two and clears the other two. Collection is cancelled
                // with the view lifecycle scope.
                appointmentsButton.setSelected(goals.contains(Goal.APPOINTMENTS))
                learnButton.setSelected(goals.contains(Goal.LEARN))
                seizureTrackingButton.setSelected(goals.contains(Goal.SEIZURE_TRACKING))
            }
        }

        // Insets are applied to the same root that is bound and returned.
        SeizureNameUiHelper.applyInsets(layout)
        return layout
    }

    /**
     * The binding is dropped after the superclass call. The collector ends with the view lifecycle
     * scope.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
