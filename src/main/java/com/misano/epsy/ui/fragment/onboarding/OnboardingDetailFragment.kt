/*
 * Builds the onboarding page that invites the user to log something. It inflates the layout,
 * checks that each required child view exists, binds the layout and wires the log button and the
 * skip text to OnboardingClickListener. Each listener gets this fragment and a mode number that
 * tells the two taps apart. The bound root has insets applied and is returned to the host.
 */
package com.misano.epsy.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.misano.epsy.R
import com.misano.epsy.databinding.FragmentOnboardingLogSomethingBinding
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import helpers.SeizureNameUiHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

public class OnboardingDetailFragment : BaseFragment() {
    /**
     * Set once per view in onCreateView, after every required child has been found.
     */
    var binding: FragmentOnboardingLogSomethingBinding? = null

    /**
     * Resolved through Koin's viewModel delegate, so the OnboardingViewModel is only created on
     * the first read of value.
     */
    val viewModelLazy: Lazy<OnboardingViewModel> = viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_onboarding_log_something, container, false)

        // Every required child view must be present; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // These lookups only prove the view exists and has the expected type. A missing id throws
        // with its resource name, and a wrong type throws ClassCastException before binding is
        // attempted.
        ViewBindings.findChildViewById(root, R.id.fragment_onboarding_log_something_image) as ImageView? ?: missingView(R.id.fragment_onboarding_log_something_image)
        ViewBindings.findChildViewById(root, R.id.fragment_onboarding_log_something_subtitle) as TextView? ?: missingView(R.id.fragment_onboarding_log_something_subtitle)
        ViewBindings.findChildViewById(root, R.id.fragment_onboarding_log_something_title) as TextView? ?: missingView(R.id.fragment_onboarding_log_something_title)
        // Kept as a local so the listener can be attached without going through the binding.
        val nextButton = ViewBindings.findChildViewById(root, R.id.log_button) as ImageView? ?: missingView(R.id.log_button)
        ViewBindings.findChildViewById(root, R.id.onboarding_progress) as RoundCornerProgressBar? ?: missingView(R.id.onboarding_progress)
        val skipText = ViewBindings.findChildViewById(root, R.id.skip_button) as TextView? ?: missingView(R.id.skip_button)

        // Binding runs only after all the checks above have passed, so bind sees a complete
        // layout.
        binding = FragmentOnboardingLogSomethingBinding.bind(root)

        // Mode 0 belongs to the log button and mode 1 to skip.
        nextButton.setOnClickListener(OnboardingClickListener(this, 0))
        skipText.setOnClickListener(OnboardingClickListener(this, 1))

        // The non-null assertion holds because binding was assigned just above in the same call.
        val layout = binding!!.root
        SeizureNameUiHelper.applyInsets(layout)
        return layout
    }
}
