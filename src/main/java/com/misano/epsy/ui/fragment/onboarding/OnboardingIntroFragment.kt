/*
 * Shows the onboarding commitment page and moves the user on to the log-something step. It
 * inflates the layout, checks that seven required child views exist, binds the layout and attaches
 * OnboardingNavigationClickListener to the start button and the skip text. Both of those modes
 * call showLogSomethingStep on the hosting OnboardingActivity, so either tap reaches the same
 * step. The binding is dropped when the view is destroyed.
 */
package com.misano.epsy.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.misano.epsy.R
import com.misano.epsy.ui.fragment.BaseFragment
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import helpers.SeizureNameUiHelper
import com.misano.epsy.databinding.FragmentOnboardingCommitmentBinding

public class OnboardingIntroFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentOnboardingCommitmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_onboarding_commitment, container, false)

        // Every required child view must be present; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // The result is discarded. The line only enforces presence and type, throwing on the first
        // missing view.
        ViewBindings.findChildViewById(root, R.id.fragment_onboarding_commitment_caption) as TextView? ?: missingView(R.id.fragment_onboarding_commitment_caption)
        ViewBindings.findChildViewById(root, R.id.fragment_onboarding_commitment_image) as ImageView? ?: missingView(R.id.fragment_onboarding_commitment_image)
        ViewBindings.findChildViewById(root, R.id.fragment_onboarding_medication_subtitle) as TextView? ?: missingView(R.id.fragment_onboarding_medication_subtitle)
        // The layout's next_button must be a Button, or the cast throws ClassCastException.
        val startButton = ViewBindings.findChildViewById(root, R.id.next_button) as Button? ?: missingView(R.id.next_button)
        ViewBindings.findChildViewById(root, R.id.onboarding_progress) as RoundCornerProgressBar? ?: missingView(R.id.onboarding_progress)
        val skipText = ViewBindings.findChildViewById(root, R.id.skip_button) as TextView? ?: missingView(R.id.skip_button)
        ViewBindings.findChildViewById(root, R.id.title_text_view) as TextView? ?: missingView(R.id.title_text_view)

        binding = FragmentOnboardingCommitmentBinding.bind(root)

        // Mode 0 belongs to start and mode 1 to skip. The listener sends both to the same step.
        startButton.setOnClickListener(OnboardingNavigationClickListener(this, 0))
        skipText.setOnClickListener(OnboardingNavigationClickListener(this, 1))

        // binding was set just above, so the assertion cannot fail here.
        val layout = binding!!.root
        SeizureNameUiHelper.applyInsets(layout)
        return layout
    }

    /**
     * The reference is cleared after the superclass call, so a fragment kept on the back stack
     * does not keep the old view tree alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
