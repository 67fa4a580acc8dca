/*
 * Checks a phone number against a region chosen from the area code, converts it to E.164 form, and
 * saves it on the current user through the repository. A blank number skips validation and is
 * saved as an empty string. A number that cannot be parsed or is not valid returns InvalidNumber
 * before the repository is called.
 */
package com.misano.feature.profile.personal.core

import com.misano.library.datasource.user.UserRepository
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateUserPhoneNumberUseCase(
  private val userRepository: UserRepository,
  private val phoneNumberUtil: PhoneNumberUtil,
) {
  /**
   * Updates the user's phone number
   *
   * @param newAreaCode - The newly selected area code
   * @param newPhoneNumber - The newly entered phone number
   * @return An instance of [UpdatePhoneNumberResult]
   */
  suspend operator fun invoke(
    newAreaCode: String,
    newPhoneNumber: String,
  ): UpdatePhoneNumberResult =
    withContext(Dispatchers.IO) {
      val isValidPhoneNumber =
        try {
          if (newPhoneNumber.isBlank()) {
            ""
          } else {
            // Any area code other than "+44" is parsed as US; for example, "+353" gets region
            // "US".
            val region = if (newAreaCode == "+44") "GB" else "US"
            val parsedNumber = phoneNumberUtil.parse(newPhoneNumber, region)
            if (phoneNumberUtil.isValidNumber(parsedNumber)) {
              phoneNumberUtil.format(
                parsedNumber,
                PhoneNumberUtil.PhoneNumberFormat.E164,
              )
            } else {
              null
            }
          }
        } catch (e: NumberParseException) {
          null
        }
      if (isValidPhoneNumber == null) {
        return@withContext UpdatePhoneNumberResult.InvalidNumber
      }

      val oldUser = userRepository.getUserBlocking()

      // Only the phone number changes; every other field keeps the value fetched from the
      // repository.
      val updatedUser =
        oldUser.copy(
          phoneNumber = isValidPhoneNumber,
        )

      val result = userRepository.updateUser(updatedUser)

      return@withContext when {
        // Any exception in the result maps to Failure.
        result.exceptionOrNull() == null -> UpdatePhoneNumberResult.Success
        else -> UpdatePhoneNumberResult.Failure
      }
    }
}
