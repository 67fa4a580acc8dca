package com.misano.epsy.ui.fragment.onboarding

import android.content.Intent
import android.view.View
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel

/**
 * Last onboarding step. Mode 0 (the log arrow) opens MainActivity with its log-event menu; any
 * other mode (skip) opens MainActivity without it. Both mark the launch as coming from onboarding,
 * pass the number of medications added, and finish onboarding.
 */
public class OnboardingDetailClickListener(
    val fragment: OnboardingDetailFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.activity ?: return
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("launch_from_onboarding", true)
        if (mode == 0) {
            intent.putExtra("auto_load_log_event_menu", true)
        }
        // 0 while the medication list holds no value yet.
        intent.putExtra("medication_added", (fragment.viewModelLazy.value as OnboardingViewModel).medications.value?.size ?: 0)
        activity.startActivity(intent)
        activity.finish()
    }
}
