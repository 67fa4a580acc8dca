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
import com.misano.epsy.ui.fragment.BaseFragment
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import helpers.SeizureNameUiHelper
import com.misano.epsy.databinding.FragmentOnboardingCommitmentBinding

/**
 * Intro screen: start (mode 0) and skip (mode 1) both move onboarding to its next step.
 */
public class OnboardingIntroFragment : BaseFragment() {
    var binding: FragmentOnboardingCommitmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(2131558794, container, false)

        // Every required child view must be present; the first missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // These lookups only check that the layout has every view. Views not kept in locals are
        // not stored anywhere.
        ViewBindings.findChildViewById(root, 2131362736) as TextView? ?: missingView(2131362736)
        ViewBindings.findChildViewById(root, 2131362737) as ImageView? ?: missingView(2131362737)
        ViewBindings.findChildViewById(root, 2131362746) as TextView? ?: missingView(2131362746)
        val startButton = ViewBindings.findChildViewById(root, 2131363099) as Button? ?: missingView(2131363099)
        ViewBindings.findChildViewById(root, 2131363136) as RoundCornerProgressBar? ?: missingView(2131363136)
        val skipText = ViewBindings.findChildViewById(root, 2131363454) as TextView? ?: missingView(2131363454)
        ViewBindings.findChildViewById(root, 2131363578) as TextView? ?: missingView(2131363578)

        // Assigned just before use, so the binding!! read below cannot fail.
        binding = FragmentOnboardingCommitmentBinding.bind(root)

        startButton.setOnClickListener(OnboardingNavigationClickListener(this, 0))
        skipText.setOnClickListener(OnboardingNavigationClickListener(this, 1))

        val layout = binding!!.root
        SeizureNameUiHelper.applyInsets(layout)
        return layout
    }

    /**
     * Cleared so the fragment holds no views after its view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
