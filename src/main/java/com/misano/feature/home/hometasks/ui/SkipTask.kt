/*
 * Wraps the HomeTask to be skipped as a HomeTasksUiState value.
 */
package com.misano.feature.home.hometasks.ui

import com.misano.library.datasource.hometasks.models.HomeTask

data class SkipTask(val task: HomeTask) : HomeTasksUiState
