package com.misano.feature.home.hometasks.ui

// Intents of the home tasks card that carry no task.
data object NavigateBack : HomeTasksUiState

data object DismissPending : HomeTasksUiState

data object Refresh : HomeTasksUiState
