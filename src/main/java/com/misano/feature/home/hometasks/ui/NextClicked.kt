/*
 * Carries the HomeTask for which next was clicked, as a HomeTasksUiState.
 */
package com.misano.feature.home.hometasks.ui

import com.misano.library.datasource.hometasks.models.HomeTask

data class NextClicked(val task: HomeTask) : HomeTasksUiState
