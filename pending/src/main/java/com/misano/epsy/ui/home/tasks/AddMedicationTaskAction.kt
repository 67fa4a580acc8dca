/*
 * Stores the tapped task in the view model's taskToBeChecked, then starts the add-medication
 * activity with a scene transition animation built from the calling activity.
 */
package com.misano.epsy.ui.home.tasks

import android.app.ActivityOptions
import android.content.Intent
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.activity.restricted.MainActivity

class AddMedicationTaskAction(private val viewModel: HomeTasksViewModel):
    (MainActivity, HomeTask) -> Unit {

    override fun invoke(activity: MainActivity, task: HomeTask) {
        viewModel.taskToBeChecked = task
        activity.startActivity(
            Intent(activity, AddMedicationActivity::class.java),
            ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        )
    }

}
