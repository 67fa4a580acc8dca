package com.misano.epsy.ui.home.tasks

import androidx.lifecycle.viewModelScope
import com.misano.epsy.ui.activity.restricted.MainActivity
import kotlinx.coroutines.launch

internal class TaskCheckedHandler(
    private val viewModel: HomeTasksViewModel,
) : (MainActivity, HomeTask) -> Unit {
    /**
     * Sets [task] to be checked, then logs a medication or offers to add one.
     */
    override operator fun invoke(activity: MainActivity, task: HomeTask) {
        // Stored before the launch so it is already set when the medication check runs.
        viewModel.taskToBeChecked = task

        val scope = viewModel.viewModelScope
        scope.launch {
            // Runs in viewModelScope, so the check is cancelled with the view model.
            CheckMedicationTask(viewModel, activity).invoke()
        }
    }
}
