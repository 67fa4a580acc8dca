/*
 * Carries the HomeTask for which skip was clicked, as a HomeTasksUiState.
 */
package com.misano.feature.home.hometasks.ui

import com.misano.library.datasource.hometasks.models.HomeTask

data class SkipClicked(val task: HomeTask) : HomeTasksUiState
