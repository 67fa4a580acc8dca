package com.misano.epsy.ui.home.tasks

class DoneTaskConsumeCheck(
    private val viewModel: HomeTasksViewModel,
    private val type: HomeTasksType
): suspend () -> Boolean {

    // The pending done task is consumed only when it matches this type
    override suspend fun invoke(): Boolean = if (viewModel.doneTaskToBeConsumed?.type == type) {
        // Cleared here, so the same pending done task yields true only once.
        viewModel.doneTaskToBeConsumed = null
        true
    } else {
        false
    }
}
