/*
 * Shows the commitment screen, whose yes and skip buttons each log their own analytics event and
 * then both move the host OnboardingActivity to its log-something step. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package com.misano.epsy.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.misano.epsy.databinding.FragmentOnboardingCommitmentBinding
import com.misano.epsy.ui.activity.restricted.OnboardingActivity
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.library.analytics.AnalyticsController

class OnboardingCommitmentFragment: BaseFragment() {

    private var _binding: FragmentOnboardingCommitmentBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView assigns _binding or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingCommitmentBinding.inflate(inflater, container, false)
        setInitialDisplays(binding)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be collected while the fragment
        // instance itself lives on.
        _binding = null
    }

    private fun setInitialDisplays(binding: FragmentOnboardingCommitmentBinding) {
        // The cast assumes OnboardingActivity is the host; any other host throws
        // ClassCastException.
        binding.nextButton.setOnClickListener {
            AnalyticsController.instance.logEvent("commitment_yes.clicked")
            (activity as OnboardingActivity).showLogSomethingStep()
        }

        binding.skipButton.setOnClickListener {
            AnalyticsController.instance.logEvent("commitment_skip.clicked")
            (activity as OnboardingActivity).showLogSomethingStep()
        }
    }
}
