/*
 * Outcomes of an email change, returned by UpdateEmailUseCase after local validation and the
 * repository update.
 */
package com.misano.feature.profile.personal.core

sealed interface UpdateEmailResult {
    data object Success : UpdateEmailResult
    data object InvalidEmail : UpdateEmailResult
    data object EmailAlreadyInUse : UpdateEmailResult
    data object UnknownError : UpdateEmailResult
}
