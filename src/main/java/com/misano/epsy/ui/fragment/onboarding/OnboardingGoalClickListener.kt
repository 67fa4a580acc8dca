package com.misano.epsy.ui.fragment.onboarding

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.misano.epsy.model.Goal
import com.misano.epsy.ui.viewmodel.unrestricted.OnboardingViewModel
import kotlinx.coroutines.launch

/**
 * Each tap sends its goal to selectGoal; the page marks the button from the selection.
 */
public class OnboardingGoalClickListener(
    val fragment: OnboardingWelcomeFragment,
    val goal: Goal
) : View.OnClickListener {
    override fun onClick(v: View) {
        (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(v.windowToken, 0)
        fragment.lifecycleScope.launch {
            (fragment.viewModelLazy.value as OnboardingViewModel).selectGoal(goal)
        }
    }
}
