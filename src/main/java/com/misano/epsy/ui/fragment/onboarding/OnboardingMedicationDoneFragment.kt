/*
 * Confirms medication entry during onboarding. The title switches between singular and plural
 * wording as the OnboardingViewModel's medications list changes. The buttons either open
 * AddMedicationActivity for another entry or move the host OnboardingActivity to its commitment
 * step. In onCreateView, click listeners and the observer are set up once the binding is assigned.
 * The binding is released in onDestroyView.
 */
package com.misano.epsy.ui.fragment.onboarding

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.misano.epsy.core.strings.R
import com.misano.epsy.databinding.FragmentOnboardingMedicationDoneBinding
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.activity.restricted.OnboardingActivity
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel
import com.misano.library.analytics.AnalyticsController

import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingMedicationDoneFragment: BaseFragment() {

    private val onboardingViewModel: OnboardingViewModel by viewModel()
    private var _binding: FragmentOnboardingMedicationDoneBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingMedicationDoneBinding.inflate(inflater, container, false)
        setInitialDisplays(binding)
        // The observer receives this binding directly, so it must be registered after _binding is
        // assigned.
        initObservers(binding)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initObservers(binding: FragmentOnboardingMedicationDoneBinding) {
        // The observer is tied to this view's lifecycle, not the activity's.
        onboardingViewModel.medications.observe(viewLifecycleOwner) { it ->
            if(it.size > 1) {
                // Only a size above one picks the plural title: two medications give the multiple
                // text, while one or zero keep the singular.
                binding.titleTextView.setText(R.string.fragment_onboarding_title_medication_done_multiple)
            } else {
                binding.titleTextView.setText(R.string.fragment_onboarding_title_medication_done)
            }
        }
    }

    private fun setInitialDisplays(binding: FragmentOnboardingMedicationDoneBinding) {
        binding.addAnotherButton.setOnClickListener {
            AnalyticsController.instance.logEvent("medication_success_another.clicked")

            // The host activity is not finished here, so leaving AddMedicationActivity brings the
            // user back to this screen.
            val intent = Intent(activity, AddMedicationActivity::class.java).apply {
                putExtra("launch_from_onboarding", true)
            }

            // requireActivity() is evaluated first and throws if the fragment is detached, so the
            // nullable activity passed to the transition is non-null by then.
            requireActivity().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        }

        binding.nextButton.setOnClickListener {
            AnalyticsController.instance.logEvent("medication_success_continue.clicked")
            (activity as OnboardingActivity).showCommitmentStep()
        }

        // Skip and continue lead to the same step and differ only in the analytics event logged.
        binding.skipButton.setOnClickListener {
            AnalyticsController.instance.logEvent("medication_success_skip.clicked")
            (activity as OnboardingActivity).showCommitmentStep()
        }
    }
}
