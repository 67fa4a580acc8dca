/*
 * Changes the user's email address. The address is checked locally first. Then the current user is
 * loaded, copied with the new email and sent to the repository on the IO dispatcher. Any failure
 * from the update is mapped to an UpdateEmailResult by exception type and response code.
 */
package com.misano.feature.profile.personal.core

import com.misano.core.ext.emailAddressValidator
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.UserRequestFailureException
import java.util.function.Predicate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class UpdateEmailUseCase(private val userRepository: UserRepository) {
    private val emailValidator: Predicate<String> = emailAddressValidator

    suspend operator fun invoke(newEmail: String): UpdateEmailResult {
        // An invalid address returns here, before any repository or IO work.
        if (!emailValidator.test(newEmail))
            return UpdateEmailResult.InvalidEmail

        return withContext(Dispatchers.IO) {
            // The blocking load runs inside the IO context set up above.
            val oldUser = userRepository.getUserBlocking()
            val newUser = oldUser.copy(email = newEmail)
            val exception = userRepository.updateUser(newUser).exceptionOrNull()
            if (exception == null) {
                UpdateEmailResult.Success
            } else {
                // Only UserRequestFailureException has a code to inspect, so any other exception
                // is logged and reported as an unknown error.
                if (exception !is UserRequestFailureException) {
                    Timber.e("Unexpected exception type returned for updating user - $exception")
                    UpdateEmailResult.UnknownError
                } else {
                    // A 400 response means the address is already taken
                    if (exception.code == 400)
                        UpdateEmailResult.EmailAlreadyInUse
                    else
                        UpdateEmailResult.UnknownError
                }
            }
        }
    }
}
