/*
 * Stores edited name text in the view model's name state.
 */
package com.misano.feature.signup.ui

import kotlinx.coroutines.flow.update

internal fun NameViewModel.updateName(name: String) = nameState.update { it.copy(name = name) }
