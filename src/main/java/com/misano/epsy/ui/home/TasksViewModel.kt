package com.misano.epsy.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.feature.home.core.HomeTasksIntentHandler
import com.misano.feature.home.hometasks.ui.HomeTasksUiState
import com.misano.library.datasource.hometasks.models.HomeTask
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The home tasks checklist of the home screen: the tasks shown and what the user does with them. */
class TasksViewModel(private val intentHandler: HomeTasksIntentHandler) : ViewModel() {
    val tasks: StateFlow<List<HomeTask>> get() = intentHandler.tasks.tasksState

    fun onIntent(intent: HomeTasksUiState) {
        viewModelScope.launch { intentHandler.handleIntent(intent) }
    }
}
