/*
 * Handles the taps on the medication-done page. Mode 0 opens AddMedicationActivity again with a
 * scene transition and an onboarding flag, while the current page stays in place. Mode 1 and every
 * other value move the hosting OnboardingActivity on to the commitment step.
 */
package com.misano.epsy.ui.fragment.onboarding

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.activity.restricted.OnboardingActivity

public class OnboardingMedicationClickListener(
    val fragment: OnboardingMedicationFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The extra is set to true so AddMedicationActivity can tell it was opened from
                // onboarding.
                val intent = Intent(fragment.activity, AddMedicationActivity::class.java)
                intent.putExtra("launch_from_onboarding", true)
                fragment.requireActivity().startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(fragment.activity).toBundle()
                )
            }
            // Continue (1) and skip (2) end at the same step.
            1 -> (fragment.activity as OnboardingActivity).showCommitmentStep()
            else -> (fragment.activity as OnboardingActivity).showCommitmentStep()
        }
    }
}
