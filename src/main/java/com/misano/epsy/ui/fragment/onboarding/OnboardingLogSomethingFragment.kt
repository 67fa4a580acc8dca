/*
 * Ends onboarding: each button logs an analytics event, starts MainActivity with onboarding extras
 * and finishes the host activity. Only the log button adds auto_load_log_event_menu. Both pass the
 * medication count read from the OnboardingViewModel at click time.
 */
package com.misano.epsy.ui.fragment.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.misano.epsy.databinding.FragmentOnboardingLogSomethingBinding
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel
import com.misano.library.analytics.AnalyticsController

import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingLogSomethingFragment: BaseFragment() {

    /**
     * Koin's viewModel() delegate resolves lazily, with this fragment as the ViewModelStoreOwner.
     */
    private val onboardingViewModel: OnboardingViewModel by viewModel()
    private var _binding: FragmentOnboardingLogSomethingBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardingLogSomethingBinding.inflate(inflater, container, false)
        setInitialDisplays(binding)

        return binding.root
    }

    private fun setInitialDisplays(binding: FragmentOnboardingLogSomethingBinding) {
        binding.logButton.setOnClickListener {
            AnalyticsController.instance.logEvent("recent_experience_log.clicked")

            val intent = Intent(activity, MainActivity::class.java).apply {
                putExtra("launch_from_onboarding", true)
                putExtra("auto_load_log_event_menu", true)
                // Falls back to 0 when the LiveData holds no list yet; a list of two medications
                // sends 2.
                putExtra("medication_added", onboardingViewModel.medications.value?.size ?: 0)
            }
            // activity is nullable, so if the fragment is detached when clicked, both start and
            // finish are skipped without error.
            activity?.startActivity(intent)
            // Finishing after startActivity removes the host activity from the back stack, so
            // pressing back in MainActivity does not return here.
            activity?.finish()
        }

        binding.skipButton.setOnClickListener {
            AnalyticsController.instance.logEvent("recent_experience_skip.clicked")

            val intent = Intent(activity, MainActivity::class.java).apply {
                putExtra("launch_from_onboarding", true)
                // Same count rule as the log button, but without the auto_load_log_event_menu
                // extra.
                putExtra("medication_added", onboardingViewModel.medications.value?.size ?: 0)
            }
            activity?.startActivity(intent)
            activity?.finish()
        }
    }

}
