package com.misano.feature.home.core

import com.misano.feature.home.hometasks.core.HomeTasksController
import com.misano.feature.home.hometasks.core.ShowSkipDialog
import com.misano.feature.home.hometasks.ui.CardImpression
import com.misano.feature.home.hometasks.ui.CtaClicked
import com.misano.feature.home.hometasks.ui.DismissPending
import com.misano.feature.home.hometasks.ui.HomeTasksUiState
import com.misano.feature.home.hometasks.ui.NavigateBack
import com.misano.feature.home.hometasks.ui.NextClicked
import com.misano.feature.home.hometasks.ui.Refresh
import com.misano.feature.home.hometasks.ui.SkipClicked
import com.misano.feature.home.hometasks.ui.SkipTask
import kotlinx.coroutines.flow.update

/** Handles intents from the HomeTasksUiState */
class HomeTasksIntentHandler(val tasks: HomeTasksController) {
    /**
     * Exposes the controller's pendingTaskFlow as is. This handler writes tasks.pendingTaskState.
     */
    val state = tasks.pendingTaskFlow

    suspend fun handleIntent(intent: HomeTasksUiState) {
        when (intent) {
            // Leaving clears the just-updated mark on every task, not only the current task.
            NavigateBack -> tasks.tasksState.update { prev ->
                prev.map { it.copy(nowUpdated = false) }
            }

            // Clears any pending item, such as an open skip dialog.
            DismissPending -> tasks.pendingTaskState.value = null
            Refresh -> tasks.refresh()
            is CtaClicked -> intent.task.ctaCallback.invoke(intent.task)
            is CardImpression -> {
                val task = intent.task
            }

            is NextClicked -> {
                val task = intent.task
            }

            is SkipClicked -> tasks.pendingTaskState.value = ShowSkipDialog(intent.task)
            is SkipTask -> {
                val updatedTask = intent.task.copy(
                    isSkipped = true,
                )
                // Tasks are matched by type, so every task of that type is replaced.
                tasks.tasksState.update { prev ->
                    prev.map { if (it.type == updatedTask.type) updatedTask else it }
                }
                // The tasks are saved, which writes "skipped" into the user's task status, and
                // shown again: a task with a status leaves the checklist.
                tasks.taskRepository.updateTasks(tasks.tasksState.value)
                tasks()
            }
        }
    }
}
