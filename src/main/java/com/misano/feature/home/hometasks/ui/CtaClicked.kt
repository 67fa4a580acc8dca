/*
 * Carries the HomeTask whose CTA was clicked, as a HomeTasksUiState.
 */
package com.misano.feature.home.hometasks.ui

import com.misano.library.datasource.hometasks.models.HomeTask

data class CtaClicked(val task: HomeTask) : HomeTasksUiState
