/*
 * Records the tapped task as the view model's task to be checked, then navigates from home to the
 * past medication task destination by its action id.
 */
package com.misano.epsy.ui.home.tasks

import com.misano.epsy.R
import com.misano.epsy.ui.activity.restricted.MainActivity

class ShowPastMedicationTaskAction(private val viewModel: HomeTasksViewModel):
    (MainActivity, HomeTask) -> Unit {

    override fun invoke(activity: MainActivity, task: HomeTask) {
        viewModel.taskToBeChecked = task
        activity.navigationController().navigate(R.id.action_show_past_medication_task_from_home)
    }
}
