/*
 * Emits whether medication may be added, recomputed each time the active user or signed-in user
 * emits, once both have emitted.
 */
package com.misano.feature.medication.medication.core

import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CanAddMedicationUseCase(
    private val caregiversRepository: CaregiversRepository,
    private val userRepository: UserRepository
) {
    /**
     * A null signed-in user yields false.
     */
    operator fun invoke(): Flow<Boolean> =
        combine(
            caregiversRepository.activeUser,
            userRepository.userFlow
        ) { activeUser, user ->
            user?.let {
                // Without an active user id the signed-in user may always add medication
                val activeUserId = activeUser?.id
                // Otherwise the active user must be the signed-in user and hold APP_PATIENT; null
                // roles count as none, giving false.
                activeUserId == null || (activeUserId == user.id && UserV2.Role.APP_PATIENT in user.roles.orEmpty())
            } ?: false
        }
}
