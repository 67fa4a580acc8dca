/*
 * Records the task awaiting a check in the view model, then opens the logging menu on the home
 * screen.
 */
package com.misano.epsy.ui.home.tasks

import androidx.navigation.fragment.NavHostFragment
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.home.HomeFragment

internal class ShowLoggingMenuHandler(
    private val viewModel: HomeTasksViewModel,
) : (MainActivity, HomeTask) -> Unit {
    override operator fun invoke(activity: MainActivity, task: HomeTask) {
        // The task is stored first. The lookup after it assumes the activity's first fragment is a
        // NavHostFragment whose first child is HomeFragment; otherwise first() or the cast throws.
        viewModel.taskToBeChecked = task
        ((activity.supportFragmentManager.fragments.first()
                as NavHostFragment).childFragmentManager.fragments.first() as HomeFragment).showLoggingMenu()
    }
}
