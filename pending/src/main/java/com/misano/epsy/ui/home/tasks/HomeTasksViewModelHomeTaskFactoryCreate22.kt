/*
 * Builds a click handler that navigates the main activity to the appointment destination.
 */
package com.misano.epsy.ui.home.tasks

import com.misano.epsy.R
import com.misano.epsy.ui.activity.restricted.MainActivity

/**
 * The HomeTask argument is ignored.
 */
private fun HomeTasksViewModel.homeTaskFactoryCreate22(): (MainActivity, HomeTask) -> Unit = { mainActivity, _ ->
    mainActivity.navigationController().navigate(R.id.action_show_splf_appointment)
}
