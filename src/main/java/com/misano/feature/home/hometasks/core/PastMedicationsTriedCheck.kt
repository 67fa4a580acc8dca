/*
 * Suspending check that reports whether the repository's current user has a non-blank
 * pastMedicationsCount.
 */
package com.misano.feature.home.hometasks.core

import com.misano.library.datasource.user.UserRepository

class PastMedicationsTriedCheck(
    private val userRepository: UserRepository,
): suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        // A loaded user is required, and with none the !! throws.
        val user = userRepository.user!!
        // Null, empty and whitespace-only values all give false.
        return !user.pastMedicationsCount.isNullOrBlank()
    }

}
