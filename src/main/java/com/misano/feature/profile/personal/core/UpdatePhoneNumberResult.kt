/*
 * Possible outcomes of a phone number update: saved, save failed, or number rejected.
 */
package com.misano.feature.profile.personal.core

sealed interface UpdatePhoneNumberResult {
  data object Success : UpdatePhoneNumberResult

  data object Failure : UpdatePhoneNumberResult

  data object InvalidNumber : UpdatePhoneNumberResult
}
