/*
 * Sends the hosting OnboardingActivity to the log-something step on every tap, whatever the mode.
 * Modes 0 and 1 behave the same, and the cast throws if the host is another activity.
 */
package com.misano.epsy.ui.fragment.onboarding

import android.view.View
import com.misano.epsy.ui.activity.restricted.OnboardingActivity

public class OnboardingNavigationClickListener(
    val fragment: OnboardingIntroFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> (fragment.activity as OnboardingActivity).showLogSomethingStep()
            else -> (fragment.activity as OnboardingActivity).showLogSomethingStep()
        }
    }
}
