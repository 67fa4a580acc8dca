package com.misano.epsy.ui.fragment.onboarding

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.misano.epsy.model.Goal
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel
import com.google.android.gms.internal.mlkit_vision_face.N_2
import kotlinx.coroutines.launch

/**
 * Each tap sends its goal to selectGoal, and the button's selected state is not changed here.
 */
public class OnboardingGoalClickListener(
    val fragment: OnboardingWelcomeFragment,
    val goal: Goal
) : View.OnClickListener {
    override fun onClick(v: View) {
        N_2.f(v)
        fragment.lifecycleScope.launch {
            (fragment.viewModelLazy.value as OnboardingViewModel).selectGoal(goal)
        }
    }
}
