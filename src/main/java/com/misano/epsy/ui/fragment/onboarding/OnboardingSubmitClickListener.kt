/*
 * Handles the continue and skip taps on the welcome page. Mode 0 starts submitGoals on the welcome
 * fragment's view model, and every mode then moves the hosting OnboardingActivity to the
 * medication primer step.
 */
package com.misano.epsy.ui.fragment.onboarding

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.misano.epsy.ui.activity.restricted.OnboardingActivity
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel
import kotlinx.coroutines.launch

public class OnboardingSubmitClickListener(
    val fragment: OnboardingWelcomeFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // launch returns at once, so the primer step is shown before submitGoals finishes.
                // The coroutine is tied to the fragment's lifecycle, not to its view.
                fragment.lifecycleScope.launch {
                    (fragment.viewModelLazy.value as OnboardingViewModel).submitGoals()
                }
                (fragment.activity as OnboardingActivity).showMedPrimerStep()
            }
            else -> (fragment.activity as OnboardingActivity).showMedPrimerStep()
        }
    }
}
