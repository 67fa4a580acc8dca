/*
 * Turns a date of birth given in epoch milliseconds into a yyyy-MM-dd string and saves it on the
 * repository's current user, on the IO dispatcher.
 */
package com.misano.feature.profile.personal.core

import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.models.UserV2
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateDateOfBirthUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(newDateOfBirthMillis: Long): Result<UserV2> = withContext(Dispatchers.IO) {
        // Millis are truncated to whole days since the epoch, so 86,400,000 gives 1970-01-02.
        val newDate = LocalDate.ofEpochDay(TimeUnit.MILLISECONDS.toDays(newDateOfBirthMillis))
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        // Needs a user already loaded, since the !! throws when user is null.
        userRepository.updateUser(userRepository.user!!.copy(birthdate = newDate))
    }
}
