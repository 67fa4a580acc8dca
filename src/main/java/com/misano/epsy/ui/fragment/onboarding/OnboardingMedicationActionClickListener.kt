/*
 * Handles the three taps on the medication prompt page, chosen by the mode the fragment passes in.
 * Mode 0 opens AddMedicationActivity with a scene transition and at once moves the onboarding flow
 * to the medication-done step. Mode 1 shows a MedReminderSheet, and any other mode jumps to the
 * commitment step. Every branch casts the fragment's activity to OnboardingActivity, which throws
 * if the page is hosted elsewhere.
 */
package com.misano.epsy.ui.fragment.onboarding

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.activity.restricted.OnboardingActivity
import reminder.picker.MedReminderSheet

public class OnboardingMedicationActionClickListener(
    val fragment: OnboardingMedicationPromptFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The extra is set to true so AddMedicationActivity can tell it was opened from
                // onboarding.
                val intent = Intent(fragment.activity, AddMedicationActivity::class.java)
                intent.putExtra("launch_from_onboarding", true)
                // startActivity does not wait for the new screen to finish, so the done step is
                // already in place underneath when the user comes back.
                fragment.requireActivity().startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(fragment.activity).toBundle()
                )
                (fragment.activity as OnboardingActivity).showMedDoneStep()
            }
            1 -> {
                // The sheet's activity field is set before show so it has its host from the start.
                val sheet = MedReminderSheet()
                sheet.activity = fragment.activity as OnboardingActivity
                sheet.show(fragment.requireActivity().supportFragmentManager, "onboarding_med_later_sheet")
            }
            else -> (fragment.activity as OnboardingActivity).showCommitmentStep()
        }
    }
}
