/*
 * Shows the onboarding prompt that offers to add a medication now or later. It inflates the
 * layout, checks that the required child views exist and requires the root to be a
 * ConstraintLayout. It then binds the layout and gives add, later and skip the modes 0, 1 and 2 of
 * OnboardingMedicationActionClickListener. Those modes open the add screen, show the reminder
 * sheet, or jump ahead to the commitment step. The binding is dropped when the view is destroyed.
 */
package com.misano.epsy.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.misano.epsy.R
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.databinding.FragmentOnboardingMedicationAddBinding
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import helpers.SeizureNameUiHelper

public class OnboardingMedicationPromptFragment : BaseFragment() {
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    var binding: FragmentOnboardingMedicationAddBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_onboarding_medication_add, container, false)

        // Every required child view must be present; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Presence and type checks only, with the results discarded. The first missing id throws
        // with its resource name.
        ViewBindings.findChildViewById(root, R.id.fragment_onboarding_medication_subtitle) as TextView? ?: missingView(R.id.fragment_onboarding_medication_subtitle)
        // Widened to View, because only setOnClickListener is needed from these locals.
        val laterText: View = ViewBindings.findChildViewById(root, R.id.later_button) as TextView? ?: missingView(R.id.later_button)
        val addButton: View = ViewBindings.findChildViewById(root, R.id.next_button) as Button? ?: missingView(R.id.next_button)
        ViewBindings.findChildViewById(root, R.id.onboarding_progress) as RoundCornerProgressBar? ?: missingView(R.id.onboarding_progress)
        val skipText: View = ViewBindings.findChildViewById(root, R.id.skip_button) as TextView? ?: missingView(R.id.skip_button)
        ViewBindings.findChildViewById(root, R.id.title_text_view) as TextView? ?: missingView(R.id.title_text_view)

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        val layout = root as ConstraintLayout
        // The buttons are used from the locals above until their listeners are attached.
        binding = FragmentOnboardingMedicationAddBinding.bind(layout)

        // Add is mode 0, later is mode 1 and skip is mode 2. The listener branches on these
        // numbers.
        addButton.setOnClickListener(OnboardingMedicationActionClickListener(this, 0))
        laterText.setOnClickListener(OnboardingMedicationActionClickListener(this, 1))
        skipText.setOnClickListener(OnboardingMedicationActionClickListener(this, 2))

        // binding was just assigned, so the assertion holds and the root is the layout bound
        // above.
        val rootLayout = binding!!.root
        SeizureNameUiHelper.applyInsets(rootLayout)
        return rootLayout
    }

    /**
     * Clearing after the superclass call leaves no view references once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
