/*
 * Stores each edit of the name and revalidates it at once, so whitespace-only input marks the
 * field invalid.
 */
package com.misano.feature.ageverification.ui.patientname

import kotlinx.coroutines.flow.update

internal class UpdatePatientNameReference(private val viewModel: PatientNameViewModel) :
  (String) -> Unit {
  override operator fun invoke(name: String) {
    viewModel.mutableState.update { current ->
      current.copy(name = name, isNameValid = name.isNotBlank())
    }
  }
}
