/*
 * Wraps the HomeTask whose card was shown as a HomeTasksUiState.
 */
package com.misano.feature.home.hometasks.ui

import com.misano.library.datasource.hometasks.models.HomeTask

data class CardImpression(val task: HomeTask) : HomeTasksUiState
