/*
 * Home screen action that wraps a HomeTasksUiState as a HomeActions.
 */
package com.misano.feature.home.ui

import com.misano.feature.home.hometasks.ui.HomeTasksUiState

data class TaskAction(val action: HomeTasksUiState) : HomeActions
